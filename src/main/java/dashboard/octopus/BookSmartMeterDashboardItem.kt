/*
 * Builds the smart-meter booking dashboard card for an account's property. A view model is created
 * per account, property and factory and kept across recompositions. Dashboard events are narrowed
 * to SmartMeterEvent and passed to the view model's viewState. A non-null result is wrapped as a
 * SmartMeterInterestItem and placed with page order 42. With no property, no card is produced.
 */
package dashboard.octopus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dashboard.DashboardCard
import app.dashboard.DashboardEvent
import app.dashboard.Refreshable
import app.dashboard.RelativelyOrderedDashboardItem
import app.dashboard.withPage
import account.model.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import ledger.model.LedgerNumber
import app.property3.Property
import smartmeter2.BookSmartMeterCardViewModel
import smartmeter2.SmartMeterEvent
import ui.content.ScreenContentFactory

public class BookSmartMeterDashboardItem(
    private val bookSmartMeterFactory: BookSmartMeterCardViewModel.Factory
) : ScreenContentFactory() {
    @Composable
    override fun createContent(
        events: Flow<DashboardEvent>,
        account: Account,
        property: Property?,
        ledgerNumber: LedgerNumber?
    ): RelativelyOrderedDashboardItem? {

        val state = events.dashboardItemState(
            accountNumber = account.number,
            propertyId = property?.id,
            factory = bookSmartMeterFactory
        )

        // Remembered on state, so withPage runs again only when the card state changes.
        return remember(state) {
            withPage(state, pageOrder = 42)
        }
    }
}

@Composable
private fun Flow<DashboardEvent>.dashboardItemState(
    accountNumber: String, propertyId: String?, factory: BookSmartMeterCardViewModel.Factory
): Refreshable? = propertyId?.let {
    smartMeterInterestCardTypeState(accountNumber, propertyId, factory)
}

@Composable
private fun Flow<DashboardEvent>.smartMeterInterestCardTypeState(
    accountNumber: String,
    propertyId: String,
    factory: BookSmartMeterCardViewModel.Factory
): Refreshable? {
    // All three values are keys, so a change of account, property or factory creates a new view
    // model.
    return remember(key1 = accountNumber, key2 = propertyId, factory) {
        factory.createViewModel(accountNumber, propertyId)
    }.viewState(events = mapToDashboardItemAction())?.let { DashboardCard.SmartMeterInterestItem(it) }
}

@Composable
private fun Flow<DashboardEvent>.mapToDashboardItemAction(): Flow<SmartMeterEvent> = remember(this) {
    mapNotNull { event ->
        when (event) {
            is DashboardEvent.Refresh -> SmartMeterEvent.Refresh
            is DashboardEvent.ItemActionInvoked -> event.payload as? SmartMeterEvent
            else -> null
        }
    }
}
