package charger.onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each retry action adds one to the counter; its contents are ignored.
 */
internal class CounterIncrementCollector(private val counter: MutableState<Int>) :
    FlowCollector<OnboardingAction.RetryCredentialsAction> {

    override suspend fun emit(value: OnboardingAction.RetryCredentialsAction) {
        counter.value += 1
    }
}
