/*
 * Maps each country to its direct debit scheme in a single when expression, one branch per
 * country.
 */
package kraken.dashboard.config

import app.dalvetia.Country

/**
 * Countries share schemes: France, Germany, Spain and Italy give SEPA, and Australia and New
 * Zealand give BECS.
 */
public fun Country.toDirectDebitScheme(): DirectDebitScheme = when (this) {
    Country.GreatBritain -> DirectDebitScheme.BACS
    Country.Australia -> DirectDebitScheme.BECS
    Country.NewZealand -> DirectDebitScheme.BECS
    Country.France -> DirectDebitScheme.SEPA
    Country.Japan -> DirectDebitScheme.KozaFurikae
    Country.Germany -> DirectDebitScheme.SEPA
    Country.Spain -> DirectDebitScheme.SEPA
    Country.UnitedStates -> DirectDebitScheme.ACH
    Country.Italy -> DirectDebitScheme.SEPA
}
