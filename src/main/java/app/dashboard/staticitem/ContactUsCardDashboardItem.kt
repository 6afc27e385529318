/*
 * Supplies the contact us card for the dashboard at relative order 50. One view model is created
 * per factory and given a flow that forwards only item actions carrying a ContactUsEvent payload.
 * Its view state is wrapped in DashboardState.ContactUs when present.
 */
package app.dashboard.staticitem

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dashboard.DashboardEvent
import app.dashboard.DashboardItemState
import app.dashboard.DashboardState
import app.dashboard.RelativelyOrderedDashboardItem
import app.dashboard.withPage
import app.property3.Property
import contactus.viewmodel.ContactUsCardViewModel
import app.support.contact.ContactUsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ledger.model.LedgerNumber
import ui.content.ScreenContentFactory

class ContactUsCardDashboardItem(
    private val contactUsCardViewModelFactory: ContactUsCardViewModel.Factory
) : ScreenContentFactory() {
    @Composable
    override fun createContent(
        events: Flow<DashboardEvent>,
        account: Account,
        property: Property?,
        ledgerNumber: LedgerNumber?
    ): RelativelyOrderedDashboardItem? = dashboardItemState(events, contactUsCardViewModelFactory).withPage(order = 50)
}

@Composable
private fun dashboardItemState(
    events: Flow<DashboardEvent>,
    viewModelFactory: ContactUsCardViewModel.Factory,
): DashboardItemState? {

    // Keyed on the factory, so the same view model survives recompositions while the factory
    // instance stays the same.
    val viewModel = remember(viewModelFactory) { viewModelFactory.create() }
    val viewState = viewModel
        .viewState(events.mapToDashboardItemAction())

    // A null view state stays null rather than being wrapped. The wrapper object is rebuilt only
    // when the view state value changes.
    return remember(viewState) { viewState?.let { DashboardState.ContactUs(it) } }
}

@Composable
private fun Flow<DashboardEvent>.mapToDashboardItemAction(): Flow<ContactUsEvent> {
    val flow = this
    // Remembering on the source flow keeps one wrapper instance per event flow across
    // recompositions.
    return remember(flow) {
        object : Flow<ContactUsEvent> {
            override suspend fun collect(collector: FlowCollector<ContactUsEvent>) {
                val actionCollector = ContactUsCardActionCollector(collector)
                flow.collect(actionCollector)
            }
        }
    }
}

private class ContactUsCardActionCollector(
    private val collector: FlowCollector<ContactUsEvent>
) : FlowCollector<DashboardEvent> {
    override suspend fun emit(value: DashboardEvent) {
        // Unlike the balance card, Refresh events are not forwarded here. Only ContactUsEvent
        // payloads of invoked item actions pass, and everything else is dropped.
        val itemAction = when (value) {
            is DashboardEvent.ItemActionInvoked -> value.payload as? ContactUsEvent
            else -> null
        }
        itemAction?.let { collector.emit(it) }
    }
}
