package dateformat

/**
 * The locale dates and numbers are formatted in.
 */
sealed class FormattingLocale {
    /** The device's current locale. */
    data object Device : FormattingLocale()
}
