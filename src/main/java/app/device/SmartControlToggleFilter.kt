/*
 * Forwards only ToggleAction events to the wrapped downstream collector; every other DeviceEvent
 * is dropped without being emitted.
 */
package app.device

import kotlinx.coroutines.flow.FlowCollector

class SmartControlToggleFilter<T>(val downstream: FlowCollector<DeviceEvent>) :
    FlowCollector<DeviceEvent> {
    override suspend fun emit(value: DeviceEvent) {
        if (value is DeviceEvent.ToggleAction) {
            downstream.emit(value)
        }
    }
}
