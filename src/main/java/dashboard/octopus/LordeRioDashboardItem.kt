/*
 * Builds the LordeRio dashboard card for an account's property, with page order 46. The view model
 * is remembered per account and property. Dashboard events are narrowed to LordeRioViewModel.Event
 * before they reach its viewState, and the result goes straight to withPage. A null property
 * yields no card.
 */
package dashboard.octopus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dashboard.DashboardEvent
import app.dashboard.Refreshable
import app.dashboard.RelativelyOrderedDashboardItem
import app.dashboard.withPage
import account.model.Account
import lorderio.viewmodel.LordeRioViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import ledger.model.LedgerNumber
import app.property3.Property
import ui.content.ScreenContentFactory

public class LordeRioDashboardItem(
    private val lordeRioViewModelFactory: LordeRioViewModel.Factory
) : ScreenContentFactory() {

    @Composable
    override fun createContent(
        events: Flow<DashboardEvent>,
        account: Account,
        property: Property?,
        ledgerNumber: LedgerNumber?
    ): RelativelyOrderedDashboardItem? {
        val state = events.dashboardItemState(
            account.number, property?.id, lordeRioViewModelFactory
        )

        return remember(state) {
            withPage(state, pageOrder = 46)
        }
    }
}

@Composable
private fun Flow<DashboardEvent>.dashboardItemState(
    accountNumber: String,
    propertyId: String?,
    factory: LordeRioViewModel.Factory
): Refreshable? = propertyId?.let {
    // The let lambda only binds it, so this is still the receiver flow, and the raw dashboard
    // events are passed on.
    lordeRioForPropertyViewState(
        accountNumber, propertyId, this, factory
    )
}

@Composable
private fun lordeRioForPropertyViewState(
    accountNumber: String,
    propertyId: String,
    events: Flow<DashboardEvent>,
    factory: LordeRioViewModel.Factory
): Refreshable? {
    // The factory is not a key, so only a change of account or property creates a new view model;
    // a new factory with the same keys keeps the old one.
    return remember(key1 = accountNumber, key2 = propertyId) {
        factory.createViewModel(accountNumber, propertyId)
    }.viewState(events = events.mapToDashboardItemAction())
}

@Composable
private fun Flow<DashboardEvent>.mapToDashboardItemAction(): Flow<LordeRioViewModel.Event> = remember(this) {
    mapNotNull { event ->
        when (event) {
            is DashboardEvent.Refresh -> LordeRioViewModel.Event.Refresh
            is DashboardEvent.ItemActionInvoked -> event.payload as? LordeRioViewModel.Event
            else -> null
        }
    }
}
