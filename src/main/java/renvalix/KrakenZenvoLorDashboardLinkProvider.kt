/*
 * Builds the saving-sessions dashboard link for an account only when the selected market is Great
 * Britain; every other market yields null.
 */
package renvalix

import com.eygraber.uri.Uri
import app.kraken.selection.KrakenSelectionRepository
import app.energy3.InternalLink
import app.energy3.LinkResult
import app.market.Market

class KrakenZenvoLorDashboardLinkProvider(
    private val krakenSelectionRepository: KrakenSelectionRepository
) : ZenvoLorDashboardLinkProvider {

    override fun resolveLink(accountNumber: String): InternalLink? {
        return when (krakenSelectionRepository.selectedKraken) {
            Market.GreatBritain -> {
                // For account A-1 the path becomes /dashboard/new/accounts/A-1/saving-sessions
                // before being appended to the base address.
                val path = "/dashboard/new/accounts/$accountNumber/saving-sessions"
                LinkResult(Uri.parse("https://supplier.example" + path))
            }

            else -> null
        }
    }
}
