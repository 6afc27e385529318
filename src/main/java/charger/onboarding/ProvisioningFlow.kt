/*
 * Presents the action source as a flow of retry-provisioning events; each collection runs the
 * source through ProvisioningFilterCollector and ends when the source ends.
 */
package charger.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProvisioningFlow(
    private val source: Flow<OnboardingAction>,
) : Flow<OnboardingAction.RetryProvisioning> {
    override suspend fun collect(
        collector: FlowCollector<OnboardingAction.RetryProvisioning>,
    ) {
        source.collect(ProvisioningFilterCollector(collector))
    }
}
