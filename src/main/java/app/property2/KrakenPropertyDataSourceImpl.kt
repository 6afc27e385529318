/*
 * Implements the property lookup by asking the selection repository which market is selected. When
 * that market is the United States, the lookup is handed to the US service.
 */
package app.property2

import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import smartmeter2.UsService

class KrakenPropertyDataSourceImpl(
    private val usService: UsService,
    private val krakenSelectionRepository: KrakenSelectionRepository
) : KrakenPropertyDataSource {

    override suspend fun fetchPropertyIds(propertyId: String): List<Any> {
        // The selection is read on every call, so a changed selection applies from the next fetch.
        return when (val kraken = krakenSelectionRepository.getSelectedKraken()) {
            is Market.UnitedStates -> {
                usService.fetchPropertyIds(propertyId)
            }

            else -> TODO("Implement $kraken.")
        }
    }
}
