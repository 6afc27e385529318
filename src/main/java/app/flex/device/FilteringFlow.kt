package app.flex.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the refresh events of the upstream flow.
class FilteringFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collection wraps the downstream collector, so filtering applies per collector.
        upstream.collect(FilteringCollector(collector))
    }
}
