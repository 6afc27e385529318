/*
 * Sets the Compose terms flag to true on each accepted event. Repeated events just write true
 * again, and nothing here resets it.
 */
package heatpump.onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class TermsAcceptedCollector(
    private val termsAccepted: MutableState<Boolean>
) :
    FlowCollector<SetupEvent.TermsAndConditionsAccepted> {
    override suspend fun emit(value: SetupEvent.TermsAndConditionsAccepted) {
        termsAccepted.value = true
    }
}
