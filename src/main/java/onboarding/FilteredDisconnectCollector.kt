/*
 * Passes only connection-lost acknowledgement events downstream; all other values, including null,
 * are silently dropped.
 */
package onboarding

import kotlinx.coroutines.flow.FlowCollector

internal class FilteredDisconnectCollector(
  private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is OnboardingEvent.ConnectionLostAcknowledged) {
      downstream.emit(value)
    }
  }
}
