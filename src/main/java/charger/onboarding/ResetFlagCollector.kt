/*
 * Clears a shared Boolean flag when devices are refreshed or a lost connection is acknowledged;
 * any other action leaves the flag untouched.
 */
package charger.onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ResetFlagCollector(
    private val flag: MutableState<Boolean>,
) : FlowCollector<OnboardingAction> {
    override suspend fun emit(value: OnboardingAction) {
        if (value is OnboardingAction.RefreshDevices ||
            value == OnboardingAction.ConnectionLostAcknowledged
        ) {
            flag.value = false
        }
    }
}
