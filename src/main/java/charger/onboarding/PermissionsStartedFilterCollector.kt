/*
 * Passes only pairing-instructions continue presses from the general action stream to a typed
 * downstream collector, skipping every other action type.
 */
package charger.onboarding

import kotlinx.coroutines.flow.FlowCollector

class PermissionsStartedFilterCollector(
    private val downstream: FlowCollector<OnboardingAction.PairingInstructionsContinuePressed>,
) : FlowCollector<OnboardingAction> {
    override suspend fun emit(value: OnboardingAction) {
        (value as? OnboardingAction.PairingInstructionsContinuePressed)
            ?.let { downstream.emit(it) }
    }
}
