/*
 * Counts retry requests by adding one to a shared Compose integer for each RetryProvisioning
 * collected; three retries take 0 to 3.
 */
package onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import onboarding.OnboardingEvent.RetryProvisioning

internal class RetryCounterCollector(private val retryCount: MutableState<Int>) :
        FlowCollector<RetryProvisioning> {
    override suspend fun emit(value: RetryProvisioning) {
        retryCount.value = retryCount.value + 1
    }
}
