/*
 * Used by ConnectionAnimationFlow to narrow an upstream flow.
 */
package heatpump.onboarding

import kotlinx.coroutines.flow.FlowCollector

// Only pass ConnectedAnimationComplete to the target collector
class ConnectionAnimationFilter<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values of any other type are dropped without error.
        if (value is SetupEvent.ConnectedAnimationComplete) {
            collector.emit(value)
        }
    }
}
