/*
 * Forwards only RetryProvisioning values from an untyped stream to the wrapped collector and drops
 * all others, including null.
 */
package onboarding

import kotlinx.coroutines.flow.FlowCollector
import onboarding.OnboardingEvent.RetryProvisioning

class RetryFilterCollector(
    private val collector: FlowCollector<RetryProvisioning>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is RetryProvisioning) {
            collector.emit(value)
        }
    }
}
