package energy.octopus.prirelin.dashboard

import energy.octopus.network.model.LatestNews

// Extracted lambda emitters/combiners/updaters from LegacyDashboardViewModel

internal class EmptyNewsEmitter : suspend (kotlinx.coroutines.flow.FlowCollector<LatestNews>) -> Unit {
    /**
     * Emits one news value with no items, so downstream still receives a value.
     */
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<LatestNews>) {
        // The first constructor parameter keeps its default value
        collector.emit(LatestNews(items = emptyList()))
    }
}
