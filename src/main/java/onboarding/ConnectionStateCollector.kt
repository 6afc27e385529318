/*
 * Keeps a shared connected flag in step with connection-state events from the device.
 */
package onboarding

import androidx.compose.runtime.MutableState
import app.ble.ConnectionState
import app.ble.DeviceEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateCollector(
  private val connected: MutableState<Boolean>,
) : FlowCollector<DeviceEvent.ConnectionStateUpdated> {
  override suspend fun emit(value: DeviceEvent.ConnectionStateUpdated) {
    // Only Disconnected and Connected change the flag. Any other state leaves its last value.
    when (value.state) {
      is ConnectionState.Disconnected -> connected.value = false
      is ConnectionState.Connected -> connected.value = true
      else -> {}
    }
  }
}
