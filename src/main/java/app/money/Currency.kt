package app.money

/** A currency, under the name these callers import it by; see [app.money2.Currency2]. */
typealias Currency = app.money2.Currency2
