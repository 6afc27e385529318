/*
 * Builds the referrals card state inside Compose. A view model is made for the account, fed the
 * dashboard events narrowed to referrals events, and its view state is wrapped as a ReferralsItem
 * card. The public function only delegates to the private builder.
 */
package dashboard.octopus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import account.model.Account
import app.dashboard.DashboardCard
import app.dashboard.DashboardEvent
import app.referrals.card.ReferralsCardViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import referral2.ReferralsViewEvent

@Composable
fun dashboardItemState(
    events: Flow<DashboardEvent>,
    account: Account,
    factory: ReferralsCardViewModel.Factory,
): DashboardCard.ReferralsItem? = buildDashboardItemState(events, account, factory)

@Composable
private fun buildDashboardItemState(
    events: Flow<DashboardEvent>,
    account: Account,
    factory: ReferralsCardViewModel.Factory,
): DashboardCard.ReferralsItem? {
    // Keyed on factory and account, so a new view model is made only when either of them changes,
    // not on every recomposition.
    val viewModel = remember(factory, account) { factory.create(account) }
    val dashboardItemAction = viewModel.viewState(events.mapToDashboardItemAction())

    // Keyed on the view state, so the card wrapper is rebuilt only when that state changes. A null
    // state gives no card.
    return remember(dashboardItemAction) {
        dashboardItemAction?.let { dashboardItemState -> DashboardCard.ReferralsItem(dashboardItemState) }
    }
}

@Composable
private fun Flow<DashboardEvent>.mapToDashboardItemAction(): Flow<ReferralsViewEvent> {
    // Remembering the adapter keeps the same Flow instance across recompositions while the
    // receiver flow is unchanged.
    return remember(this) {
        object : Flow<ReferralsViewEvent> {
            override suspend fun collect(collector: FlowCollector<ReferralsViewEvent>) {
                // This is lazy: the upstream events are read only when this flow is collected.
                this@mapToDashboardItemAction.collect(ReferralsActionCollector(collector))
            }
        }
    }
}
