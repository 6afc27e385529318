/*
 * Narrows a stream of all dashboard events to its ItemActionInvoked events, the type a
 * NavigationStateCollector accepts.
 */
package dashboard.octopus

import app.dashboard.DashboardEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationStateFlow(private val events: Flow<DashboardEvent>) : Flow<DashboardEvent.ItemActionInvoked> {
    override suspend fun collect(collector: FlowCollector<DashboardEvent.ItemActionInvoked>) {
        // Each collect starts a new collection of the upstream events through a fresh filtering
        // wrapper, so nothing is shared between collectors.
        events.collect(FilteringCollector(collector))
    }

    private class FilteringCollector(
        private val collector: FlowCollector<DashboardEvent.ItemActionInvoked>,
    ) : FlowCollector<DashboardEvent> {
        override suspend fun emit(value: DashboardEvent) {
            // Events of any other type are dropped without being passed on.
            if (value is DashboardEvent.ItemActionInvoked) {
                collector.emit(value)
            }
        }
    }
}
