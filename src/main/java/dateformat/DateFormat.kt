/*
 * Maps three date lengths onto the formatting package's date styles of the same name.
 */
package dateformat

import datetimeformat.DateFormatOptions

/**
 * How long a formatted date is.
 */
object DateFormat {
    /**
     * Has no Full entry; callers pass options on to datetimeformat.formatDate.
     */
    enum class Style(val options: DateFormatOptions) {
        Short(DateFormatOptions.DateStyle.Short),
        Medium(DateFormatOptions.DateStyle.Medium),
        Long(DateFormatOptions.DateStyle.Long),
    }
}
