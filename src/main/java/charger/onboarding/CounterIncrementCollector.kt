/*
 * Counts retry actions by adding one to a Compose state value for each one received, so any
 * composition reading it is refreshed.
 */
package charger.onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class CounterIncrementCollector(private val counter: MutableState<Int>) :
    FlowCollector<OnboardingAction.RetryCredentials> {

    override suspend fun emit(value: OnboardingAction.RetryCredentials) {
        counter.value += 1
    }
}
