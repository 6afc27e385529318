/*
 * Exposes an untyped flow as a flow of TermsAndConditionsAccepted by collecting upstream through
 * PermissionsFilterCollector. Each collect call starts a new upstream collection.
 */
package onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import onboarding.OnboardingEvent.TermsAndConditionsAccepted

class PermissionsFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<TermsAndConditionsAccepted> {
    override suspend fun collect(collector: FlowCollector<TermsAndConditionsAccepted>) {
        upstream.collect(PermissionsFilterCollector(collector))
    }
}
