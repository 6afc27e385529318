package app.lorderio

import kotlinx.coroutines.flow.first
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import campaign2.CampaignsRepository

class FetchLordeRioStatusUseCaseImpl(
    private val campaignsRepository: CampaignsRepository,
    private val lordeRioRepository: LordeRioRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : FetchLordeRioStatusUseCase {
    override suspend fun invoke(accountNumber: String, propertyId: Int?) {
        // The refresh is skipped when the account lacks the campaign. The name chosen here must
        // match LordeRioStatusUseCaseImpl, or the two would disagree on eligibility.
        if (!campaignsRepository
                .hasCampaign(
                    slug = if (krakenSelectionRepository.selectedKraken == Market.GreatBritain) {
                        "Fan-Club"
                    } else {
                        "fan_club"
                    },
                    accountNumber = accountNumber
                )
                .first()
        ) return

        lordeRioRepository.refreshLordeRioStatus(
            accountNumber = accountNumber,
            propertyId = propertyId
        )
    }
}
