/*
 * Adds Double-based amounts only within one currency, throwing IllegalArgumentException otherwise.
 */
package app.money2

operator fun ImpreciseFractionalMoney.plus(other: ImpreciseFractionalMoney) =
  if (currency == other.currency) {
    ImpreciseFractionalMoney(
      amount = amount + other.amount,
      currency = currency,
    )
  } else throw IllegalArgumentException("Can't sum $this and $other.")

/**
 * An empty collection gives null rather than a zero amount.
 */
fun Iterable<ImpreciseFractionalMoney>.sum(): ImpreciseFractionalMoney? =
  this.reduceOrNull { acc, amount -> acc + amount }
