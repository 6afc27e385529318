package agreement

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.money.DecimalPolicy

/**
 * A unit rate as its formatted cost per unit, in the market's money format.
 */
@Composable
fun formatUnitRate(rate: UnitRate, moneyFormatOption: DecimalPolicy): AnnotatedString =
    rate.formatted(moneyFormatOption)
