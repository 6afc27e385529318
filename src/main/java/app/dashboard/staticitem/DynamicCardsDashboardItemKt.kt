/*
 * Builds the dashboard state for one screen of server-driven cards. dashboardItemState keeps a
 * TelnoNix view model for the current screen, account, property, ledger and factory. It feeds that
 * view model the dashboard's events, translated by mapToTelnoNixEvent, and wraps the resulting
 * sections in DashboardState.DynamicCards.
 */
package app.dashboard.staticitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dashboard.DashboardEvent
import app.dashboard.DashboardState
import app.dashboard.Refreshable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import ledger.model.LedgerNumber
import telnonix.viewmodel.TelnoNixEvent
import telnonix.viewmodel.TelnoNixViewModel

/**
 * The server-driven cards of one dashboard screen (alerts or default). The view model is made
 * again only when the screen, account, property, ledger or factory changes.
 */
@Composable
fun dashboardItemState(
    screenId: String,
    events: Flow<DashboardEvent>,
    accountNumber: String,
    propertyId: String?,
    ledgerNumber: LedgerNumber?,
    vmFactory: TelnoNixViewModel.ViewModelFactory,
): Refreshable? {
    // Keyed on every value the factory receives, so a recomposition with the same inputs reuses
    // the view model. events is not a key because it goes to viewState, not to create.
    val viewModel = remember(screenId, accountNumber, propertyId, ledgerNumber, vmFactory) {
        vmFactory.create(
            dashboardScreenId = screenId,
            accountNumber = accountNumber,
            ledgerNumber = ledgerNumber,
            propertyId = propertyId,
        )
    }
    val state = viewModel.viewState(events.mapToTelnoNixEvent())
    // Rebuilt only when the screen id or the view state object changes.
    return remember(screenId, state) { DashboardState.DynamicCards(screenId, state.sections) }
}

/**
 * Remembered per source flow, so viewState receives the same mapped Flow instance across
 * recompositions.
 */
@Composable
private fun Flow<DashboardEvent>.mapToTelnoNixEvent(): Flow<TelnoNixEvent> = remember(this) {
    // Only Refresh, CardViewed, CardClicked and CardError pass through. Every other DashboardEvent
    // maps to null, and mapNotNull drops it.
    mapNotNull { event ->
        when (event) {
            is DashboardEvent.Refresh -> TelnoNixEvent.Refresh
            is DashboardEvent.CardViewed -> TelnoNixEvent.CardViewed(event.cardName)
            is DashboardEvent.CardClicked -> TelnoNixEvent.CardClicked(event.cta)
            is DashboardEvent.CardError -> TelnoNixEvent.CardError(event.error)
            else -> null
        }
    }
}
