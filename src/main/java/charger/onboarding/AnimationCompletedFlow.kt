/*
 * Exposes the action source as a flow of animation-complete events; each collect call collects the
 * source again through AnimationCompletedFilterCollector.
 */
package charger.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnimationCompletedFlow(
    private val source: Flow<OnboardingAction>,
) : Flow<OnboardingAction.ConnectedAnimationComplete> {
    override suspend fun collect(
        collector: FlowCollector<OnboardingAction.ConnectedAnimationComplete>,
    ) {
        source.collect(AnimationCompletedFilterCollector(collector))
    }
}
