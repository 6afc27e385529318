/*
 * Collecting runs the upstream through PropertyLoadedFilterCollector, so the given collector sees
 * only OnRefresh events.
 */
package heatpump.controls

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Upstream events filtered to [ControlsEvent.OnRefresh]. */
class PropertyLoadedFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PropertyLoadedFilterCollector(collector))
    }
}
