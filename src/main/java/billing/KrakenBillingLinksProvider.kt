/*
 * Supplies extra payment links for an account's billing summary, choosing by the selected market.
 */
package billing

import app.kraken.selection.KrakenSelectionRepository
import app.energy3.LinkResult
import app.market.Market

internal class KrakenBillingLinksProvider(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val oejpService: FetchAccountBalancesUseCase,
) : AdditionalSummaryLinks {

    /**
     * Reads the selected market on every call, so a change of market applies to the next request
     * without rebuilding this provider.
     */
    override suspend fun getSummaryLinks(accountNumber: String): Map<PaymentMethod, LinkResult> {
        val selectedMarket = krakenSelectionRepository.selectedKraken

        // Additional billing links are only offered for the Japanese market.
        return when (selectedMarket) {
            is Market.Japan -> oejpService.fetchAccountBalances(accountNumber)
            else -> emptyMap()
        }
    }
}
