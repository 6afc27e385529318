package charger.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnimationCompletedFlow(
    private val source: Flow<OnboardingAction>,
) : Flow<OnboardingAction.ConnectedAnimationCompleteAction> {
    /**
     * Each collect call collects the source again and passes on only animation-complete actions.
     */
    override suspend fun collect(
        collector: FlowCollector<OnboardingAction.ConnectedAnimationCompleteAction>,
    ) {
        source.collect(AnimationCompletedFilterCollector(collector))
    }
}
