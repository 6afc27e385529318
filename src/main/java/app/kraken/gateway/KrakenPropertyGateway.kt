/*
 * Implements the property API by delegating to the heating service only when the selection
 * repository reports Market.GreatBritain. Other selections get an empty flow, an empty list, or a
 * refresh that does nothing.
 */
package app.kraken.gateway

import app.account.PropertyApi
import app.dalvetia.LordeRioInfo
import app.heatpump.apollo.HeatingService
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import heatpump.HeatpumpController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class KrakenPropertyGateway(
    private val configurationService: HeatingService,
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : PropertyApi {

    private val selectedKraken: LordeRioInfo
        get() = krakenSelectionRepository.getSelectedKraken()

    override fun fetchProperties(
        accountNumber: String,
        propertyId: String,
    ): Flow<List<HeatpumpController>> =
        when (selectedKraken) {
            Market.GreatBritain -> configurationService.observePropertyDevices(accountNumber, propertyId)
            else -> emptyFlow()
        }


    override suspend fun refreshProperties(
        accountNumber: String,
        propertyId: String,
    ) {
        // No else branch, so the refresh is skipped when any other selection is active.
        when (selectedKraken) {
            Market.GreatBritain -> {
                configurationService.refreshProperty(accountNumber, propertyId)
            }
        }

    }

    /**
     * A one-shot version of fetchProperties that suspends and returns the current list instead of
     * a stream.
     */
    override suspend fun loadProperties(
        accountNumber: String,
        propertyId: String,
    ): List<HeatpumpController> =
        when (selectedKraken) {
            Market.GreatBritain -> configurationService.fetchPropertyDevices(accountNumber, propertyId)
            else -> listOf()
        }

}
