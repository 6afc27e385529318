/*
 * Emits one empty quick-action list into the given flow collector, suspending until the collector
 * takes it.
 */
package energy.octopus.prirelin.dashboard

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitEmptyCardList(collector: FlowCollector<List<LegacyDashboardViewModel.QuickAction>>) {
    collector.emit(emptyList())
}
