/*
 * Wraps an upstream flow so that a collector sees only ConnectedAnimationComplete events.
 */
package heatpump.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectionAnimationFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call builds its own filter, so each collector is wrapped separately.
        val filtered = ConnectionAnimationFilter(
            collector = collector
        )
        upstream.collect(
            collector = filtered
        )
    }
}
