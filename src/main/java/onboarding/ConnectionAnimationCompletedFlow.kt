/*
 * Exposes a stream of onboarding events as a stream of connected-animation-complete events only.
 * Each collect call collects the source once through the filter collector.
 */
package onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectionAnimationCompletedFlow(
    private val source: Flow<OnboardingEvent>
) : Flow<OnboardingEvent.ConnectedAnimationComplete> {
    override suspend fun collect(collector: FlowCollector<OnboardingEvent.ConnectedAnimationComplete>) {
        source.collect(ConnectionAnimationCompletedFilterCollector(collector))
    }
}
