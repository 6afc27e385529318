/*
 * Applies RefreshFilterCollector on every collection of the upstream flow, so collectors receive
 * only refresh events.
 */
package heatpump.controls

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(RefreshFilterCollector(collector))
}
