/*
 * Builds the notice-board dashboard entry for one account from the shared event flow. A view model
 * is remembered per factory and account number and fed translated events. Its view state is
 * wrapped as a notice-board dashboard state.
 */
package app.dashboard.staticitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dashboard.DashboardEvent
import app.dashboard.DashboardItemState
import app.dashboard.DashboardState
import app.dashboard.NoticeBoardAction
import app.dashboard.DashboardEvent2
import dashboard.noticeboard.NoticeBoardViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

@Composable
fun NoticeBoardDashboardItem(
    events: Flow<DashboardEvent>,
    accountNumber: String,
    factory: NoticeBoardViewModel.ViewModelFactory
): DashboardItemState? {
    return buildNoticeBoardDashboardItemState(events, accountNumber, factory)
}

@Composable
private fun buildNoticeBoardDashboardItemState(
    events: Flow<DashboardEvent>,
    accountNumber: String,
    factory: NoticeBoardViewModel.ViewModelFactory
): DashboardItemState? {
    // Keyed on factory and accountNumber, so a new accountNumber creates a new view model.
    // Each one keeps its own account.
    val viewModel = remember(factory, accountNumber) {
        factory.create(accountNumber)
    }

    val viewState = viewModel.viewState(events.mapToNoticeBoardAction())

    // Rewrapped only when the view state changes. A null view state gives no item.
    return remember(viewState) {
        viewState?.let { DashboardState.NoticeBoard(it) }
    }
}

@Composable
private fun Flow<DashboardEvent>.mapToNoticeBoardAction(): Flow<NoticeBoardAction> {
    // Remembered on the receiver, so the view model keeps one mapped flow until the source flow
    // changes.
    return remember(this) {
        // Refresh becomes DashboardEvent2.Refresh, which must be a NoticeBoardAction for the
        // declared return type to compile. Item actions pass only when their payload is a
        // NoticeBoardAction, and all other events are dropped.
        mapNotNull { event ->
            when (event) {
                is DashboardEvent.Refresh -> DashboardEvent2.Refresh

                is DashboardEvent.ItemActionInvoked -> event.payload as? NoticeBoardAction

                else -> null
            }
        }
    }
}
