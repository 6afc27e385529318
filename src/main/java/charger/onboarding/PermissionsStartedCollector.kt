/*
 * Sets a shared Compose flag to true on each pairing-instructions continue press; repeated presses
 * leave it true, and this collector never clears it.
 */
package charger.onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class PermissionsStartedCollector(
    private val flag: MutableState<Boolean>,
) : FlowCollector<OnboardingAction.PairingInstructionsContinuePressed> {
    override suspend fun emit(value: OnboardingAction.PairingInstructionsContinuePressed) {
        flag.value = true
    }
}
