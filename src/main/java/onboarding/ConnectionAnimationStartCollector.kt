/*
 * Sets the shared Boolean state to true each time a connected-animation-complete event arrives.
 * The event's contents are not read.
 */
package onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionAnimationStartCollector(
    private val state: MutableState<Boolean>
) : FlowCollector<OnboardingEvent.ConnectedAnimationComplete> {
    override suspend fun emit(value: OnboardingEvent.ConnectedAnimationComplete) {
        state.value = true
    }
}
