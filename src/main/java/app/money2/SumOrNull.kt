package app.money2

/**
 * The sum of the amounts, or null when there is nothing to sum or the currencies differ.
 */
fun Iterable<ImpreciseFractionalMoney>.sumOrNull(): ImpreciseFractionalMoney? =
  if (map { it.currency }.distinct().size == 1) sum() else null
