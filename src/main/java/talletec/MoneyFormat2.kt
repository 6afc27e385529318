package talletec

import app.money.MoneyFormatter
import app.money2.Money

/**
 * The [amount] formatted for the direct-debit payment screen, as [MoneyFormatter.format] gives it.
 */
internal fun MoneyFormatter.format2(amount: Money): String = format(amount)
