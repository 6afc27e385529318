/*
 * Sets a shared Compose flag to true on every animation-complete event; this collector never sets
 * it back to false.
 */
package charger.onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class TrueFlagCollector(
    private val flag: MutableState<Boolean>,
) : FlowCollector<OnboardingAction.ConnectedAnimationComplete> {
    override suspend fun emit(value: OnboardingAction.ConnectedAnimationComplete) {
        flag.value = true
    }
}
