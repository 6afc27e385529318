package numberformat

/** The day or position as an ordinal in the formatter's locale ([LocaleNumberFormatter.formatNumber] uses the ordinal rules). */
public fun LocaleNumberFormatter.formatOrdinal(number: Int): String = formatNumber(number)
