/*
 * Wraps an upstream flow so that a collector only receives its Refresh actions, through
 * MultiRateApiDataFilterCollector.
 */
package usage.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MultiRateApiDataFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        return upstream.collect(MultiRateApiDataFilterCollector<Any?>(collector))
    }
}
