/*
 * Clears the shared connected flag when the user acknowledges a lost connection; the event's
 * contents are not read.
 */
package onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class DisconnectCollector(
  private val connected: MutableState<Boolean>,
) : FlowCollector<OnboardingEvent.ConnectionLostAcknowledged> {
  override suspend fun emit(value: OnboardingEvent.ConnectionLostAcknowledged) {
    connected.value = false
  }
}
