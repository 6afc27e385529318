package money.format

import androidx.compose.runtime.Composable
import app.money.DecimalPolicy
import app.money2.ImpreciseFractionalMoney

/** [money] formatted for the device locale with the decimals of [decimalPolicy]. */
@Composable
fun formatImpreciseMoney(money: ImpreciseFractionalMoney, decimalPolicy: DecimalPolicy): String =
    money.formatted(decimalPolicy)
