package app.money

import app.money2.Money

/**
 * Interface to format a [Money].
 */
interface MoneyFormatter {
    /**
     * Formats the whole units of [money] as a currency string without decimals.
     */
    fun formatWithoutDecimals(money: Money): String

    /**
     * Format [money] to a String using the currency's decimals. Minus is formatted as a non-breaking hyphen.
     */
    fun formatWithNonBreakingMinus(money: Money): String

    /**
     * Formats [money] with the currency's decimals, as [formatWithNonBreakingMinus] does.
     */
    fun format(money: Money): String = formatWithNonBreakingMinus(money)

    /**
     * Formats [money] like [formatWithNonBreakingMinus] and highlights the part of the string that represents
     * the whole-number value.
     *
     * @return stringified and formatted money with highlighting range where the whole number is.
     * @see String.highlightSubstring
     */
    fun formatHighlighted(money: Money): HighlightedString
}
