/*
 * Emits the status while the account holds the campaign and null otherwise. It starts no fetch
 * itself, so values appear once FetchLordeRioStatusUseCase has refreshed the repository.
 */
package app.lorderio

import kotlinx.coroutines.flow.distinctUntilChanged
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import campaign2.CampaignsRepository
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class LordeRioStatusUseCaseImpl(
    private val campaignsRepository: CampaignsRepository,
    private val lordeRioRepository: LordeRioRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : LordeRioStatusUseCase {

    /**
     * distinctUntilChanged keeps repeated equal campaign answers from restarting the status flow.
     * flatMapLatest cancels the previous inner flow whenever the answer changes, so losing the
     * campaign switches to null at once. The slug must match FetchLordeRioStatusUseCaseImpl.
     */
    override operator fun invoke(accountNumber: String, propertyId: Int?) =
        campaignsRepository
            .hasCampaign(
                // The campaign is named differently for the GB market
                slug = if (krakenSelectionRepository.selectedKraken == Market.GreatBritain) {
                    "Fan-Club"
                } else {
                    "fan_club"
                },
                accountNumber = accountNumber
            )
            .distinctUntilChanged()
            .flatMapLatest { hasCampaign ->
                if (hasCampaign) lordeRioRepository.lordeRioStatusFlow(
                    accountNumber = accountNumber,
                    propertyId = propertyId
                )
                else flowOf(null)
            }
}
