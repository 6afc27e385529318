/*
 * Models the lifecycle of a device connection; only Connected carries data, the DeviceId of the
 * connected device.
 */
package onboarding

import app.ble.DeviceId

internal sealed interface ConnectionState {
  data object Idle : ConnectionState
  data object Searching : ConnectionState
  data object Failed : ConnectionState
  data class Connected(val deviceId: DeviceId) : ConnectionState
  data object Disconnected : ConnectionState
}
