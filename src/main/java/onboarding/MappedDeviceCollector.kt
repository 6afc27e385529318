package onboarding

import app.ble.Device
import kotlinx.coroutines.flow.FlowCollector
import usage.SmartMeterDevice
import usage.isCadLite

internal class MappedDeviceCollector(
  private val downstream: FlowCollector<Boolean>,
  private val device: Device,
) : FlowCollector<List<SmartMeterDevice>> {
  /**
   * An empty list emits false; each upstream list emits one result, even if unchanged.
   */
  override suspend fun emit(value: List<SmartMeterDevice>) {
    // The device id is required once there is any network device to compare against.
    val onboarded = value.any { it.id == device.deviceId?.value!! && it.isCadLite() }
    downstream.emit(onboarded)
  }
}
