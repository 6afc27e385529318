package app.money2

/**
 * Ignores currency, unlike compareTo; on a tie, other is returned.
 */
fun Money.max(other: Money) =
  if (subunitAmount > other.subunitAmount)
    this
  else
    other

/**
 * Null when empty; mixed currencies throw.
 */
fun Iterable<Money>.sum(): Money? =
  this.reduceOrNull { acc, amount -> acc + amount }

fun Int.toMoney(currency: Currency2) = toLong().toMoney(currency)

// The receiver is taken as an amount in subunits.
fun Long.toMoney(currency: Currency2) = Money(this, currency)
