package heatpump.controls

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an upstream flow so every collection runs through ConnectedFilterCollector, leaving only
 * refresh events.
 */
class ConnectedFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(ConnectedFilterCollector(collector))
}
