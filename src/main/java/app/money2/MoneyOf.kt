package app.money2

/** The amount of [subunitAmount] minor units of [currency]. */
fun moneyOf(subunitAmount: Long, currency: Currency2): Money = Money(subunitAmount = subunitAmount, currency = currency)
