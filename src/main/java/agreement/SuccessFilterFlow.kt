/*
 * Filters a source flow lazily: each collect call collects the source anew through a fresh
 * SuccessFilterCollector.
 */
package agreement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SuccessFilterFlow(private val source: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(SuccessFilterCollector(collector))
    }
}
