/*
 * Narrows each emitted map of settings states to the entry for this device and forwards it. A
 * missing key and a null entry both reach the downstream collector as null.
 */
package app.flex.device

import app.tormevik.model.FentaNiaDevice
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceStateMapCollector(
    private val downstream: FlowCollector<FlexDeviceSettingsState?>,
    private val device: FentaNiaDevice,
) : FlowCollector<Map<DeviceId, FlexDeviceSettingsState?>> {
    override suspend fun emit(value: Map<DeviceId, FlexDeviceSettingsState?>) {
        downstream.emit(value[device.toDeviceId()])
    }
}
