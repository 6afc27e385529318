/*
 * Narrows an untyped stream by passing only TermsAndConditionsAccepted values to the wrapped
 * collector. It silently drops every other value, null included.
 */
package onboarding

import kotlinx.coroutines.flow.FlowCollector
import onboarding.OnboardingEvent.TermsAndConditionsAccepted

class PermissionsFilterCollector(
    private val collector: FlowCollector<TermsAndConditionsAccepted>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TermsAndConditionsAccepted) {
            collector.emit(value)
        }
    }
}
