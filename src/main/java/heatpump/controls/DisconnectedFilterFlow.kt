package heatpump.controls

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an upstream flow so every collection runs through DisconnectedFilterCollector, leaving
 * only zone-tapped events.
 */
class DisconnectedFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(DisconnectedFilterCollector(collector))
}
