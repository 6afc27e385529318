/*
 * Supplies the referrals card for the dashboard by building its state from the dashboard events
 * and the account.
 */
package dashboard.octopus

import androidx.compose.runtime.Composable
import account.model.Account
import app.dashboard.DashboardEvent
import app.dashboard.RelativelyOrderedDashboardItem
import app.dashboard.withPage
import app.property3.Property
import app.referrals.card.ReferralsCardViewModel
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber
import ui.content.ScreenContentFactory

class ReferralsDashboardItem(
    private val referralsViewModelFactory: ReferralsCardViewModel.Factory,
) : ScreenContentFactory() {
    @Composable
    override fun createContent(events: Flow<DashboardEvent>, account: Account, property: Property?, ledgerNumber: LedgerNumber?): RelativelyOrderedDashboardItem? {
        // The property and ledgerNumber parameters are not used. withPage(60) is called on a card
        // that may be null, so it must take a nullable receiver.
        return dashboardItemState(events, account, referralsViewModelFactory)
            .withPage(60)
    }
}
