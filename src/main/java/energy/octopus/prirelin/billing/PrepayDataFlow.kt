/*
 * Wraps an untyped flow as a flow of prepay payment lists. Each source value goes through
 * PrepayDataCollector, which turns non-list values into null.
 */
package energy.octopus.prirelin.billing

import energy.octopus.network.model.PrepayPayment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrepayDataFlow(private val source: Flow<*>) : Flow<List<PrepayPayment>?> {
    override suspend fun collect(collector: FlowCollector<List<PrepayPayment>?>) {
        source.collect(PrepayDataCollector(collector))
    }
}
