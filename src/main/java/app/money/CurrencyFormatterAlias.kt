package app.money

/**
 * The name the dependency modules build the locale's [MoneyFormatter] under.
 */
typealias CurrencyFormatter = LocaleMoneyFormatter
