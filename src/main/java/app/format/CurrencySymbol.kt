package app.format

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import app.money2.Currency2
import java.util.Currency

/** The currency's symbol in the current locale, e.g. "£" for pound sterling in en-GB. */
@Composable
internal fun formattedSymbol(currency: Currency2): String {
    val locale = LocalConfiguration.current.locales[0]
        ?: throw IllegalStateException("No locale found when getting currency string representation!")
    return Currency.getInstance(currency.isoCode).getSymbol(locale)
}
