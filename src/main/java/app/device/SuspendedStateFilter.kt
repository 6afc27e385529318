/*
 * Forwards only TransientErrorShown events to the wrapped downstream collector, dropping every
 * other kind of DeviceEvent.
 */
package app.device

import kotlinx.coroutines.flow.FlowCollector

class SuspendedStateFilter<T>(val downstream: FlowCollector<DeviceEvent>) :
    FlowCollector<DeviceEvent> {
    override suspend fun emit(value: DeviceEvent) {
        if (value is DeviceEvent.TransientErrorShown) {
            downstream.emit(value)
        }
    }
}
