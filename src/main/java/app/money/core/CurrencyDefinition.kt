package app.money.core

import app.money2.Currency2
import app.money2.symbol

/**
 * The currency definition the formatters read (ISO code, subdivision): the app's [Currency2].
 */
typealias CurrencyDefinition = Currency2

/**
 * The symbol of the currency's subunit (p, ¢, ct), as amounts kept in subunits are shown.
 */
fun currencySymbol(currency: CurrencyDefinition): String = currency.symbol()
