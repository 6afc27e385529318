/*
 * Narrows a stream of onboarding actions to connected-animation-complete events, dropping every
 * other action and passing matches downstream unchanged.
 */
package charger.onboarding

import kotlinx.coroutines.flow.FlowCollector

class AnimationCompletedFilterCollector(
    private val downstream: FlowCollector<OnboardingAction.ConnectedAnimationComplete>,
) : FlowCollector<OnboardingAction> {
    override suspend fun emit(value: OnboardingAction) {
        (value as? OnboardingAction.ConnectedAnimationComplete)?.let { downstream.emit(it) }
    }
}
