/*
 * Adapts dashboard events into a quick-actions view model and exposes its state as a dashboard
 * item. Incoming DashboardEvent values are narrowed to DashboardUiAction payloads, converted to
 * QuickActionEvent values, and fed to the view model, whose view state becomes a Refreshable.
 * Without a ledger number no view model is built and the item is null.
 */
package app.dashboard.staticitem

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dashboard.DashboardEvent
import app.dashboard.DashboardUiAction
import app.dashboard.Refreshable
import app.dashboard.RelativelyOrderedDashboardItem
import app.dashboard.toQuickActions
import app.dashboard.withPage
import app.property3.Property
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import ledger.model.LedgerNumber
import quickactions.QuickActionEvent
import quickactions.viewmodel.QuickActionsViewModel
import ui.content.ScreenContentFactory

class QuickActionsDashboardItem(private val quickActionViewModelFactory: QuickActionsViewModel.Factory) :
    ScreenContentFactory() {

    /**
     * Returns null when ledgerNumber is null; otherwise builds the quick-actions state for that
     * ledger.
     */
    @Composable private fun dashboardItemState(
        events: Flow<DashboardEvent>,
        account: Account,
        property: Property?,
        factory: QuickActionsViewModel.Factory,
        ledgerNumber: LedgerNumber?
    ): Refreshable? =
        when (ledgerNumber) {
            null -> null
            else -> quickActionsViewState(account, ledgerNumber, property, events, factory)
        }

    /**
     * Keeps only ItemActionInvoked events whose payload is a DashboardUiAction. Other events and
     * other payloads are dropped.
     */
    @Composable private fun mapToDashboardItemAction(events: Flow<DashboardEvent>): Flow<DashboardUiAction> =
        remember(events) {
            events.mapNotNull { fromApp ->
                when (fromApp) {
                    is DashboardEvent.ItemActionInvoked -> fromApp.payload as? DashboardUiAction
                    else -> null /* not for me */
                }
            }
        }

    /**
     * Translates each dashboard UI action one-to-one. The when has no else, so it must cover every
     * DashboardUiAction case.
     */
    @Composable private fun mapToQuickActionsEvent(events: Flow<DashboardUiAction>): Flow<QuickActionEvent> =
        remember(events) {
            events.mapNotNull { fromApp ->
                val toDashboardAction = when (fromApp) {
                    is DashboardUiAction.Refresh -> QuickActionEvent.Refresh
                    is DashboardUiAction.Clicked -> QuickActionEvent.Clicked(fromApp.action)
                    DashboardUiAction.NavigationFinished -> QuickActionEvent.NavigationFinished
                }
                toDashboardAction
            }
        }

    /**
     * The view model survives recomposition and is rebuilt only when account, ledgerNumber or
     * property changes. Its events come from the two remembered mapping flows.
     */
    @Composable private fun quickActionsViewState(
        account: Account,
        ledgerNumber: LedgerNumber,
        property: Property?,
        events: Flow<DashboardEvent>,
        factory: QuickActionsViewModel.Factory
    ): Refreshable {
        val viewModel = remember(account, ledgerNumber, property) {
            // Always passes an empty params list.
            factory.create(account = account, property = property, params = emptyList(), ledgerNumber = ledgerNumber)
        }
        val quickActions = viewModel.viewState(events = mapToQuickActionsEvent(mapToDashboardItemAction(events)))
            .toQuickActions()
        return remember(quickActions) { quickActions }
    }

    /**
     * Passes the possibly null state to withPage with 20.
     */
    @Composable override fun createContent(
        events: Flow<DashboardEvent>,
        account: Account,
        property: Property?,
        ledgerNumber: LedgerNumber?
    ): RelativelyOrderedDashboardItem? =
        dashboardItemState(events, account, property, quickActionViewModelFactory, ledgerNumber)
            .withPage(20)
}
