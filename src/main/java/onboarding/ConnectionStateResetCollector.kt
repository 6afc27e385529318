/*
 * Resets the shared Boolean state to false when devices are refreshed or a lost connection is
 * acknowledged. All other events leave the state unchanged.
 */
package onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateResetCollector(
    private val state: MutableState<Boolean>
) : FlowCollector<OnboardingEvent> {
    override suspend fun emit(value: OnboardingEvent) {
        if (value is OnboardingEvent.RefreshDevices || value == OnboardingEvent.ConnectionLostAcknowledged) {
            state.value = false
        }
    }
}
