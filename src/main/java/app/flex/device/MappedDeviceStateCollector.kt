/*
 * Picks one device's entry out of each emitted map of device states and forwards it to the wrapped
 * collector.
 */
package app.flex.device

import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.coroutines.flow.FlowCollector

class MappedDeviceStateCollector(
    private val collector: FlowCollector<SmartControlState?>,
    private val device: FentaNiaDevice,
) : FlowCollector<Map<FentaNiaDeviceId, SmartControlState?>?> {
    override suspend fun emit(value: Map<FentaNiaDeviceId, SmartControlState?>?) {
        // A null map, or a map without this device's id, forwards null.
        collector.emit(value?.get(device.toDeviceId()))
    }
}
