/*
 * Narrows an upstream event flow to Refresh events by collecting it through a ServerStateFilter
 * wrapped around each collector.
 */
package app.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServerStateFlow(val upstream: Flow<DeviceEvent>) : Flow<DeviceEvent> {
    override suspend fun collect(collector: FlowCollector<DeviceEvent>) {
        upstream.collect(ServerStateFilter<DeviceEvent>(collector))
    }
}
