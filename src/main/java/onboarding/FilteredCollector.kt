/*
 * Forwards only connection-state updates to the downstream collector and drops every other value,
 * including null.
 */
package onboarding

import app.ble.DeviceEvent
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredCollector(
  private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is DeviceEvent.ConnectionStateUpdated) {
      downstream.emit(value)
    }
  }
}
