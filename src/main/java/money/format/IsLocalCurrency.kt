package money.format

import app.money2.ImpreciseFractionalMoney
import java.util.Locale

/** Whether [money] is in the currency of [locale] (see [ImpreciseFractionalMoney.isLocalCurrency]). */
fun isLocalCurrency(money: ImpreciseFractionalMoney, locale: Locale): Boolean = money.isLocalCurrency(locale)
