/*
 * Formats money held in whole subunits, and currency symbols, for display, taking the locale from
 * the first entry of the current Compose configuration and failing with IllegalStateException when
 * there is none.
 */
package money.format

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import app.money.core.CurrencyDefinition
import app.money2.Money
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

@Composable
fun Money.formatted(showDecimals: Boolean = true): String {
    val configuration = LocalConfiguration.current
    val locale = configuration.locales[0] ?: throw IllegalStateException(
        "No locale found when getting currency string representation!"
    )
    return formatCurrency(showDecimals, locale)
}

fun Money.formatCurrency(showDecimals: Boolean, locale: Locale) : String {
    val decimalPlaces = if (showDecimals) currency.decimalPlaces else 0
    val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(locale)
    currencyFormat.currency = Currency.getInstance(currency.isoCode)
    currencyFormat.maximumFractionDigits = decimalPlaces
    // Minimum and maximum are pinned to the same count, so the digits are exact: 1070 subunits at
    // subdivision 100 with two places shows 10.70, and with showDecimals false shows 11.
    currencyFormat.minimumFractionDigits = decimalPlaces
    return currencyFormat.format(subunitAmount.toDouble() / currency.subdivision)
        .replace("-", "${(0x00002011.toChar())}") // Replaces "-" with "‑"
}

@Composable
fun CurrencyDefinition.formattedSymbol() : String {
    val configuration = LocalConfiguration.current
    val locale = configuration.locales[0] ?: throw IllegalStateException(
        "No locale found when getting currency string representation!"
    )

    return Currency.getInstance(isoCode).getSymbol(locale)
}
