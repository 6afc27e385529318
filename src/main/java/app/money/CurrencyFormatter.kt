/*
 * Formats money amounts as locale-specific currency strings through Java's NumberFormat. Each call
 * builds a fresh currency formatter whose fraction digits equal the currency's decimals, which a
 * call can override. Highlighting formats the truncated whole-number part separately, then locates
 * it inside the full currency string.
 */
package app.money

import app.money2.Currency2
import app.money2.Money
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

/**
 * [MoneyFormatter] backed by [NumberFormat] instances of the given [locale].
 */
class LocaleMoneyFormatter(
    private val locale: Locale,
) : MoneyFormatter {

    private fun configureCurrencyFormatter(
        currency: Currency2,
        configure: NumberFormat.() -> Unit = {},
    ): NumberFormat =
        NumberFormat.getCurrencyInstance(locale).apply {
            this.currency = currency.toJavaCurrency()
            minimumFractionDigits = currency.decimals
            maximumFractionDigits = currency.decimals
            // Runs last, so a caller's settings override the currency's decimals.
            configure()
        }

    private fun configureNumberFormatter(configure: NumberFormat.() -> Unit): NumberFormat {
        val instance = NumberFormat.getInstance(locale)
        instance.configure()
        return instance
    }

    override fun formatWithoutDecimals(money: Money): String =
        configureCurrencyFormatter(money.currency) {
            minimumFractionDigits = 0
            maximumFractionDigits = 0
        }.format(money.subunitAmount / money.currency.subdivision)

    /**
     * Only ASCII hyphen-minus characters are replaced, each with U+2011.
     */
    override fun formatWithNonBreakingMinus(money: Money): String =
        configureCurrencyFormatter(money.currency)
            .format(money.doubleAmount())
            .replace("-", "\u2011")

    override fun formatHighlighted(money: Money): HighlightedString {
        // Whole-number part of the amount, grouped like the currency string
        val amount = configureNumberFormatter {
            maximumFractionDigits = 0
            minimumFractionDigits = 0
            isGroupingUsed = configureCurrencyFormatter(money.currency).isGroupingUsed
            // Truncates the absolute value toward zero, e.g. 1823.42 becomes 1823, written "1,823"
            // when grouping is used.
            roundingMode = RoundingMode.DOWN
        }.format(abs(money.doubleAmount()))
        val formatted = formatWithNonBreakingMinus(money)
        // In "£1,823.42" this gives 1..5; if the digits are not found, the whole string is
        // highlighted.
        val range = formatted.highlightSubstring(amount)
        return HighlightedString(formatted, range)
    }
}
