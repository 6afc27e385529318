/*
 * Supplies the home default dashboard card through the same dashboardItemState call as the alerts
 * card. It differs only in using the default screen id and relative order 25, so both cards share
 * one view model factory type.
 */
package app.dashboard.staticitem

import account.model.Account
import androidx.compose.runtime.Composable
import app.dashboard.DashboardEvent
import app.dashboard.RelativelyOrderedDashboardItem
import app.dashboard.withPage
import app.property3.Property
import telnonix.ScreenIds
import telnonix.viewmodel.TelnoNixViewModel
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber
import ui.content.ScreenContentFactory

class DynamicCardsDefaultDashboardItem(
    private val vmFactory: TelnoNixViewModel.ViewModelFactory
) : ScreenContentFactory() {
    @Composable
    override fun createContent(
        events: Flow<DashboardEvent>,
        account: Account,
        property: Property?,
        ledgerNumber: LedgerNumber?
    ): RelativelyOrderedDashboardItem? =
        dashboardItemState(
            screenId = ScreenIds.homeDefaultId,
            events = events,
            accountNumber = account.number,
            propertyId = property?.id,
            ledgerNumber = ledgerNumber,
            vmFactory = vmFactory
        )
            .withPage(order = 25)
}
