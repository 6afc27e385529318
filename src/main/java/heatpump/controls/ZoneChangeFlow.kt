/*
 * Collecting runs the upstream through ZoneChangeFilterCollector, so the given collector receives
 * only OnHeatSourceChanged events and nothing else.
 */
package heatpump.controls

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Upstream events filtered to [ControlsEvent.OnHeatSourceChanged]. */
class ZoneChangeFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ZoneChangeFilterCollector(collector))
    }
}
