package app.tariff

import agreement.formatted
import androidx.compose.runtime.Composable
import app.money.DecimalPolicy

/** The agreement's unit rate, as the usage screen names it. */
typealias UnitRate = agreement.UnitRate

/**
 * The rate as plain text, cost per unit. [detailed] keeps up to four decimals of the cost instead of
 * two.
 */
@Composable
fun UnitRate.formattedRate(detailed: Boolean = false): String =
    formatted(DecimalPolicy.Denominational(2, if (detailed) 4 else 2)).text
