/*
 * Turns an imprecise fractional money value into display text, choosing per decimal policy between
 * a locale currency format of the amount divided by its subdivision and a plain number with the
 * currency symbol appended. formatted reads the first locale of the current configuration and
 * hands off to formatWithOption, which picks the path using isLocalCurrency and, for the
 * value-dependent policy, the size of the amount.
 */
package money.format

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import app.money.DecimalPolicy
import app.money2.ImpreciseFractionalMoney
import app.money.core.currencySymbol
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Policy used by formatted when the caller passes none.
 */
private val defaultOption = DecimalPolicy.AttemptValueDependent(2, 10, 2, 10)

/**
 * Returns true if the [ImpreciseFractionalMoney] currency matches the currency of [locale].
 */
fun ImpreciseFractionalMoney.isLocalCurrency(locale: Locale): Boolean {
    // Compares ISO codes; a locale whose currency instance has no currency gives null, so the
    // result is false.
    return currency.isoCode == java.text.NumberFormat.getCurrencyInstance(locale).currency?.currencyCode
}

@Composable
fun ImpreciseFractionalMoney.formatted(moneyFormatOption: DecimalPolicy = defaultOption): String {
    val configuration = LocalConfiguration.current
    val locale = configuration.locales[0]
    return formatWithOption(moneyFormatOption, locale)
}

fun ImpreciseFractionalMoney.formatWithOption(
    moneyFormatOption: DecimalPolicy,
    locale: Locale,
): String {
    return when (moneyFormatOption) {
        is DecimalPolicy.Denominational -> formatCurrency(
            locale = locale,
            minFrationDigits = moneyFormatOption.denominationalMinDecimals,
            maximumFractionalDigits = moneyFormatOption.denominationalMaxDecimals
        )

        is DecimalPolicy.AttemptSubunit -> {
            // The subunit form is used only for the locale's own currency with a subdivision other
            // than 1; anything else falls back to the currency format.
            if (isLocalCurrency(locale) && currency.subdivision != 1) {
                return formatNumber(
                    locale,
                    moneyFormatOption.subunitMinDecimals,
                    moneyFormatOption.subunitMaxDecimals
                )
            } else {
                return formatCurrency(
                    locale = locale,
                    minFrationDigits = moneyFormatOption.denominationalMinDecimals,
                    maximumFractionalDigits = moneyFormatOption.denominationalMaxDecimals
                )
            }
        }

        is DecimalPolicy.AttemptValueDependent -> {
            return if (isLocalCurrency(locale)) formatByMagnitude(
                locale = locale,
                denominationalMinDecimals = moneyFormatOption.denominationalMinDecimals,
                denominationalMaxDecimals = moneyFormatOption.denominationalMaxDecimals,
                subunitMinDecimals = moneyFormatOption.subunitMinDecimals,
                subunitMaxDecimals = moneyFormatOption.subunitMaxDecimals
            )
            else formatCurrency(
                locale = locale,
                minFrationDigits = moneyFormatOption.denominationalMinDecimals,
                maximumFractionalDigits = moneyFormatOption.denominationalMaxDecimals
            )
        }
    }
}

/**
 * Only an amount strictly greater than the subdivision gets the currency format: with a
 * subdivision of 100, an amount of 250 goes to formatCurrency, while 100 or 50 goes to
 * formatNumber.
 */
private fun ImpreciseFractionalMoney.formatByMagnitude(
    locale: Locale,
    denominationalMinDecimals: Int,
    denominationalMaxDecimals: Int,
    subunitMinDecimals: Int,
    subunitMaxDecimals: Int
) =
    if (amount > currency.subdivision) formatCurrency(
        locale,
        denominationalMinDecimals,
        denominationalMaxDecimals
    ) else formatNumber(
        locale,
        subunitMinDecimals,
        subunitMaxDecimals
    )

private fun ImpreciseFractionalMoney.formatCurrency(
    locale: Locale,
    minFrationDigits: Int,
    maximumFractionalDigits: Int,
): String {
    val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(locale)
    // Overrides the locale's own currency so the code and symbol follow the money, not the locale.
    currencyFormat.currency = Currency.getInstance(currency.isoCode)
    // HALF_UP rounds ties away from zero, so 0.125 with two maximum digits shows 0.13.
    currencyFormat.roundingMode = RoundingMode.HALF_UP
    // Minimum is set before maximum because NumberFormat lowers the minimum when a smaller maximum
    // is set, so if the two clash the maximum wins.
    currencyFormat.minimumFractionDigits = minFrationDigits
    currencyFormat.maximumFractionDigits = maximumFractionalDigits
    return currencyFormat.format(amount.div(currency.subdivision))
}

private fun ImpreciseFractionalMoney.formatNumber(
    locale: Locale,
    minFrationDigits: Int,
    maximumFractionalDigits: Int,
): String {
    val format: NumberFormat = NumberFormat.getNumberInstance(locale)
    format.roundingMode = RoundingMode.HALF_UP
    format.minimumFractionDigits = minFrationDigits
    format.maximumFractionDigits = maximumFractionalDigits
    // The amount is not divided by the subdivision here, and the symbol is always placed after the
    // number whatever the locale's convention.
    return format.format(amount) + currencySymbol(currency)
}
