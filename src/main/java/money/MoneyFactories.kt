package money

import app.money2.Currency2
import app.money2.Money

/** Money of [subunits] minor units of [currency]: 1250 pence is 12.50 pounds. */
fun moneyFromSubunits(subunits: Int, currency: Currency2): Money = Money(subunits.toLong(), currency)

/** Money of an API amount [value], which the API gives in minor units of [currency]. */
fun moneyFromValue(value: Long, currency: Currency2): Money = Money(value, currency)
