/*
 * Routes charge-point requests by the market returned from KrakenSelectionRepository. For
 * GreatBritain both calls go to the FentaNia ChargePointsService. For any other selection the flow
 * is empty and the fetch does nothing. A flow that has already been returned keeps the source
 * chosen when it was created.
 */
package app.kraken.charging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market

class SelectingChargePointsRepository(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val krakenFentaNiaService: ChargePointsService,
    private val oeBackendChargePointsService: OeBackendChargePointsService
) : ChargePointsRepository {
    /**
     * A getter, so each access queries the selection repository again rather than caching the
     * market.
     */
    private val selectedOption
        get() = krakenSelectionRepository.getSelectedKraken()

    /**
     * Only Great Britain reaches the FentaNia service; other markets get y(), and
     * oeBackendChargePointsService is never called here.
     */
    override fun chargePointsFlow(accountNumber: String, propertyId: String?): Flow<List<ChargePoint>> = when (selectedOption) {
        Market.GreatBritain -> krakenFentaNiaService.chargePointsFlow(accountNumber, propertyId)
        else -> emptyFlow()
    }

    override suspend fun fetchChargePoints(accountNumber: String, propertyId: String?) {
        when (selectedOption) {
            Market.GreatBritain -> krakenFentaNiaService.fetchChargePoints(accountNumber, propertyId)
            else -> {
                Unit
            }
        }
    }

}
