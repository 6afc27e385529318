/*
 * Builds the latest-news dashboard entry from the shared event flow. One view model is remembered
 * per factory. It receives refresh events and item actions, and its view state is wrapped as a
 * latest-news dashboard state.
 */
package app.dashboard.staticitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dashboard.DashboardEvent
import app.dashboard.DashboardItemState
import app.dashboard.DashboardState
import app.latestnews.LatestNewsViewModel
import app.news.state.LatestNewsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

@Composable
fun LatestNewsDashboardItem(
    events: Flow<DashboardEvent>,
    factory: LatestNewsViewModel.Factory
): DashboardItemState? {
    return buildDashboardItemState(events, factory)
}

@Composable
private fun buildDashboardItemState(
    events: Flow<DashboardEvent>,
    factory: LatestNewsViewModel.Factory
): DashboardItemState? {
    val viewModel = remember(factory) {
        factory.create()
    }

    val viewState = viewModel.viewState(events.mapToDashboardItemAction())

    // Rewrapped only when the view state changes. A null view state gives no item.
    return remember(viewState) {
        viewState?.let { DashboardState.LatestNews(state = it) }
    }
}

@Composable
private fun Flow<DashboardEvent>.mapToDashboardItemAction(): Flow<LatestNewsAction> {
    return remember(this) {
        // Item payloads that are not a LatestNewsAction cast to null and are dropped, along with
        // every other event.
        this.mapNotNull { event ->
            when (event) {
                is DashboardEvent.Refresh -> LatestNewsAction.Refresh

                is DashboardEvent.ItemActionInvoked -> event.payload as? LatestNewsAction

                else -> null
            }
        }
    }
}
