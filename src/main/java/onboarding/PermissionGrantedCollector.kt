/*
 * Sets a shared Compose flag to true whenever a terms-and-conditions acceptance is collected.
 * Repeated acceptances leave it true.
 */
package onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import onboarding.OnboardingEvent.TermsAndConditionsAccepted

internal class PermissionGrantedCollector(
    private val permissionGranted: MutableState<Boolean>
) : FlowCollector<TermsAndConditionsAccepted> {
    override suspend fun emit(value: TermsAndConditionsAccepted) {
        permissionGranted.value = true
    }
}
