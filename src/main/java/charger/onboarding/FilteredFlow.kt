/*
 * Wraps an upstream flow so that each collection forwards only retry credential actions to the
 * collector.
 */
package charger.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(FilteringCollector(collector))
    }
}
