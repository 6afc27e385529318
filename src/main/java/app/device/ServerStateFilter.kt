/*
 * Passes only Refresh events on to the downstream collector and silently drops every other
 * DeviceEvent.
 */
package app.device

import kotlinx.coroutines.flow.FlowCollector

class ServerStateFilter<T>(val downstream: FlowCollector<DeviceEvent>) :
    FlowCollector<DeviceEvent> {
    override suspend fun emit(value: DeviceEvent) {
        if (value is DeviceEvent.Refresh) {
            downstream.emit(value)
        }
    }
}
