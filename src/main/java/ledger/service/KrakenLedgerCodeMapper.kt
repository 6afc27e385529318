/*
 * Resolves a ledger code to a ledger type for the country of the selected Kraken. The country's
 * own types are searched before the standard ones, so if both share a key, the country's type
 * wins.
 */
package ledger.service

import app.dalvetia.Country
import app.kraken.selection.KrakenSelectionRepository
import ledger.StandardLedgerType
import ledger.model.LedgerType
import ledger.model.UnitedStatesLedgerType

class KrakenLedgerCodeMapper(
    private val krakenSelectionRepository: KrakenSelectionRepository
) : LedgerCodeMapper {

    /**
     * Reads the selected country on every call instead of caching it, and returns null when no key
     * matches the code.
     */
    override fun findLedgerType(ledgerCode: String): LedgerType? =
        krakenSelectionRepository
            .selectedKraken.country
            .let { ledgerTypesForCountry(it) + StandardLedgerType.values() }
            .firstOrNull {
                it.key == ledgerCode
            }
}

/**
 * Maps each country to its full list of ledger types; because this when is a returned expression
 * with no else branch, adding a Country forces a new branch here.
 */
private fun ledgerTypesForCountry(country: Country): List<LedgerType> {
    return when (country) {
        Country.UnitedStates -> UnitedStatesLedgerType.values().toList()
        Country.GreatBritain -> LedgerType.GreatBritain.values().toList()
        Country.NewZealand -> LedgerType.NewZealand.values().toList()
        Country.Germany -> LedgerType.Germany.values().toList()
        Country.Australia -> TODO("AU: Not yet supported")
        Country.France -> LedgerType.France.values().toList()
        Country.Italy -> LedgerType.Italy.values().toList()
        Country.Spain -> LedgerType.Spain.values().toList()
        Country.Japan -> LedgerType.Japan.values().toList()
    }
}
