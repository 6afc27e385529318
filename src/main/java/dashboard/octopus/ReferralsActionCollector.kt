/*
 * Adapts dashboard events to the referrals card's own event type. A refresh becomes
 * ReferralsViewEvent.Refresh, and an item action passes only when its payload is already a
 * ReferralsViewEvent.
 */
package dashboard.octopus

import app.dashboard.DashboardEvent
import kotlinx.coroutines.flow.FlowCollector
import referral2.ReferralsViewEvent

internal class ReferralsActionCollector(
    private val collector: FlowCollector<ReferralsViewEvent>,
) : FlowCollector<DashboardEvent> {
    override suspend fun emit(value: DashboardEvent) {
        // Item actions for other cards and all other event kinds are dropped.
        when (value) {
            is DashboardEvent.Refresh -> collector.emit(ReferralsViewEvent.Refresh)
            is DashboardEvent.ItemActionInvoked -> {
                (value.payload as? ReferralsViewEvent)?.let { event ->
                    collector.emit(event)
                }
            }
            else -> {}
        }
    }
}
