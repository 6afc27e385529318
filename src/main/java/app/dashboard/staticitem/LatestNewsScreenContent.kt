/*
 * Supplies the latest-news item to the dashboard through the ScreenContentFactory hook and tags it
 * with page value 40 via withPage.
 */
package app.dashboard.staticitem

import androidx.compose.runtime.Composable
import app.dashboard.DashboardEvent
import app.dashboard.RelativelyOrderedDashboardItem
import app.dashboard.withPage
import account.model.Account
import app.latestnews.LatestNewsViewModel
import app.property3.Property
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber
import ui.content.ScreenContentFactory

class LatestNewsScreenContent(
    private val factory: LatestNewsViewModel.Factory
) : ScreenContentFactory() {

    @Composable
    override fun createContent(
        events: Flow<DashboardEvent>,
        account: Account,
        property: Property?,
        ledgerNumber: LedgerNumber?
    ): RelativelyOrderedDashboardItem? {
        // Only the events and the constructor's factory are used. The account, property and
        // ledgerNumber arguments are ignored.
        return LatestNewsDashboardItem(
            events,
            factory
        ).withPage(40)
    }
}
