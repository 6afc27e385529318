package onboarding

import K0.H0_2
import kotlinx.coroutines.flow.FlowCollector
import onboarding.OnboardingEvent.TermsAndConditionsAccepted

internal class PermissionGrantedCollector(
    private val permissionGranted: H0_2<Boolean>
) : FlowCollector<TermsAndConditionsAccepted> {
    /**
     * Every acceptance event sets the flag true; nothing here resets it.
     */
    override suspend fun emit(value: TermsAndConditionsAccepted) {
        permissionGranted.value = true
    }
}
