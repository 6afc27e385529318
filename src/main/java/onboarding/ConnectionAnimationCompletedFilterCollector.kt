/*
 * Forwards only connected-animation-complete events, so the downstream collector is typed to that
 * one event subtype.
 */
package onboarding

import kotlinx.coroutines.flow.FlowCollector

class ConnectionAnimationCompletedFilterCollector(
    private val collector: FlowCollector<OnboardingEvent.ConnectedAnimationComplete>
) : FlowCollector<OnboardingEvent> {
    override suspend fun emit(value: OnboardingEvent) {
        if (value is OnboardingEvent.ConnectedAnimationComplete) collector.emit(value)
    }
}
