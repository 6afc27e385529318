/*
 * Exposes the upstream events narrowed to ToggleAction by routing each collection through a new
 * SmartControlToggleFilter.
 */
package app.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SmartControlToggleFlow(val upstream: Flow<DeviceEvent>) : Flow<DeviceEvent> {
    override suspend fun collect(collector: FlowCollector<DeviceEvent>) {
        upstream.collect(SmartControlToggleFilter<DeviceEvent>(collector))
    }
}
