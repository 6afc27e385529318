/*
 * Turns the dashboard's shared event flow into a dynamic-cards dashboard entry. The public
 * composable forwards to a private builder. The builder remembers a view model for the given
 * dashboard, account, ledger and property, feeds it translated events and wraps the sections it
 * reports. Dashboard events with no counterpart are dropped, so the view model only sees refresh
 * and card events.
 */
package app.dashboard.staticitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dashboard.DashboardEvent
import app.dashboard.DashboardState
import telnonix.viewmodel.TelnoNixEvent
import telnonix.viewmodel.TelnoNixViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import ledger.model.LedgerNumber

@Composable
fun dynamicCardsDashboardItemState(
    dashboardId: String,
    events: Flow<DashboardEvent>,
    accountNumber: String,
    propertyId: String,
    ledgerNumber: LedgerNumber,
    viewModelFactory: TelnoNixViewModel.ViewModelFactory
): DashboardState.DynamicCards? {
    return buildDynamicCardsDashboardItemState(
        dashboardId,
        events,
        accountNumber,
        propertyId,
        ledgerNumber,
        viewModelFactory
    )
}

@Composable
private fun buildDynamicCardsDashboardItemState(
    dashboardId: String,
    events: Flow<DashboardEvent>,
    accountNumber: String,
    propertyId: String,
    ledgerNumber: LedgerNumber,
    viewModelFactory: TelnoNixViewModel.ViewModelFactory
): DashboardState.DynamicCards? {
    // A change in any of the five keys discards the remembered view model and creates a new one.
    // With the same keys, recompositions reuse the same instance.
    val viewModel = remember(
        viewModelFactory,
        dashboardId,
        accountNumber,
        ledgerNumber,
        propertyId
    ) {
        viewModelFactory.create(dashboardId, accountNumber, ledgerNumber, propertyId)
    }
    val state = viewModel.viewState(events.mapToDynamicAction())
    // The result is null when the view model has no state or its state has no sections, so the
    // caller gets no dynamic-cards item.
    return state?.sections?.let { DashboardState.DynamicCards(dashboardId, it) }
}

@Composable
private fun Flow<DashboardEvent>.mapToDynamicAction(): Flow<TelnoNixEvent> {
    // Remembered on the source flow, so recomposition hands the view model the same mapped flow
    // until the source flow itself changes.
    return remember(this) {
        this.mapNotNull { event ->
            when (event) {
                DashboardEvent.Refresh -> TelnoNixEvent.Refresh
                is DashboardEvent.CardViewed -> TelnoNixEvent.CardViewed(
                    cardName = event.cardName
                )

                is DashboardEvent.CardClicked -> TelnoNixEvent.CardClicked(
                    cta = event.cta
                )

                is DashboardEvent.CardError -> TelnoNixEvent.CardError(
                    error = event.error
                )

                else -> null
            }
        }
    }
}
