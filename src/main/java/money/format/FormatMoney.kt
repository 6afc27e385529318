package money.format

import androidx.compose.runtime.Composable
import app.money2.Money

/** [money] in its currency's format for the device's locale, with its decimals. */
@Composable
fun formatMoney(money: Money): String = money.formatted()
