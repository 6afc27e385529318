package dateformat

/**
 * The locale dates and numbers are formatted in; see [datetimeformat.FormatLocale].
 */
typealias FormattingLocale = datetimeformat.FormatLocale
