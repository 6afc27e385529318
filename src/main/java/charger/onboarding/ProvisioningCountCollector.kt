/*
 * Counts retry-provisioning actions in shared Compose state, adding one per event, so three
 * retries starting from 0 give 3.
 */
package charger.onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ProvisioningCountCollector(
    private val count: MutableState<Int>,
) : FlowCollector<OnboardingAction.RetryProvisioning> {
    override suspend fun emit(value: OnboardingAction.RetryProvisioning) {
        count.value = count.value + 1
    }
}
