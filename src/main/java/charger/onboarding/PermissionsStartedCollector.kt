package charger.onboarding

import K0.H0_2
import kotlinx.coroutines.flow.FlowCollector

class PermissionsStartedCollector(
    private val flag: H0_2<Boolean>,
) : FlowCollector<OnboardingAction.PairingInstructionsContinuePressed> {
    override suspend fun emit(value: OnboardingAction.PairingInstructionsContinuePressed) {
        // Sets the flag on each press. Repeated presses leave it true.
        flag.value = true
    }
}
