/*
 * Exposes a typed flow of continue presses from the action source; every collect call collects the
 * source again through PermissionsStartedFilterCollector.
 */
package charger.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PermissionsStartedFlow(
    private val source: Flow<OnboardingAction>,
) : Flow<OnboardingAction.PairingInstructionsContinuePressed> {
    override suspend fun collect(
        collector: FlowCollector<OnboardingAction.PairingInstructionsContinuePressed>,
    ) {
        source.collect(PermissionsStartedFilterCollector(collector))
    }
}
