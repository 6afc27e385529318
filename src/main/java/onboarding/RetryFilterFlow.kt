/*
 * Turns an untyped flow into a RetryProvisioning flow by wrapping each downstream collector in
 * RetryFilterCollector before collecting upstream.
 */
package onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import onboarding.OnboardingEvent.RetryProvisioning

class RetryFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<RetryProvisioning> {
    override suspend fun collect(collector: FlowCollector<RetryProvisioning>) {
        upstream.collect(RetryFilterCollector(collector))
    }
}
