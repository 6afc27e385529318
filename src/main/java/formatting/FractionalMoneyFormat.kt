package formatting

import androidx.compose.runtime.Composable
import app.money.DecimalPolicy
import app.money2.ImpreciseFractionalMoney
import money.format.formatted

/**
 * Formats the amount with its currency under the given decimal policy.
 */
@Composable
fun formatFractionalMoney(money: ImpreciseFractionalMoney, moneyFormatOption: DecimalPolicy): String =
    money.formatted(moneyFormatOption)
