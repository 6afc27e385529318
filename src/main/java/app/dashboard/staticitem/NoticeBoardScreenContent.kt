/*
 * Supplies the notice-board item to the dashboard through the ScreenContentFactory hook, keyed to
 * the given account's number. The item is tagged with page value 30 via withPage, ten below the
 * latest-news item's 40.
 */
package app.dashboard.staticitem

import androidx.compose.runtime.Composable
import app.dashboard.DashboardEvent
import app.dashboard.RelativelyOrderedDashboardItem
import app.dashboard.withPage
import account.model.Account
import app.property3.Property
import dashboard.noticeboard.NoticeBoardViewModel
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber
import ui.content.ScreenContentFactory

class NoticeBoardScreenContent(private val noticeBoardViewModelFactory: NoticeBoardViewModel.ViewModelFactory) :
    ScreenContentFactory() {

    @Composable
    override fun createContent(
        events: Flow<DashboardEvent>,
        account: Account,
        property: Property?,
        ledgerNumber: LedgerNumber?
    ): RelativelyOrderedDashboardItem? {
        // account.number decides which view model is remembered, so switching accounts builds a
        // new one. The property and ledger number are unused.
        return NoticeBoardDashboardItem(events, account.number, noticeBoardViewModelFactory)
            .withPage(30)
    }
}
