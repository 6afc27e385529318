package charger.onboarding

import kotlinx.coroutines.flow.FlowCollector

class AnimationCompletedFilterCollector(
    private val downstream: FlowCollector<OnboardingAction.ConnectedAnimationCompleteAction>,
) : FlowCollector<OnboardingAction> {
    /**
     * Other action types are dropped. Matches are forwarded as the narrowed type.
     */
    override suspend fun emit(value: OnboardingAction) {
        (value as? OnboardingAction.ConnectedAnimationCompleteAction)?.let { downstream.emit(it) }
    }
}
