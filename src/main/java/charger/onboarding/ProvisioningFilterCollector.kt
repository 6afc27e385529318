/*
 * Forwards only retry-provisioning actions from the general action stream to a typed downstream
 * collector; other actions are dropped without error.
 */
package charger.onboarding

import kotlinx.coroutines.flow.FlowCollector

class ProvisioningFilterCollector(
    private val downstream: FlowCollector<OnboardingAction.RetryProvisioning>,
) : FlowCollector<OnboardingAction> {
    override suspend fun emit(value: OnboardingAction) {
        (value as? OnboardingAction.RetryProvisioning)?.let { downstream.emit(it) }
    }
}
