package app.money2

/**
 * The reduction as money: the receiver is an amount in subunits of [currency], as configured.
 */
fun Int.applyReduction(currency: Currency2): Money = toMoney(currency)
