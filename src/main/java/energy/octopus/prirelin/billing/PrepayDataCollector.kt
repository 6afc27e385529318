package energy.octopus.prirelin.billing

import energy.octopus.network.model.PrepayPayment
import kotlinx.coroutines.flow.FlowCollector

internal class PrepayDataCollector(private val downstream: FlowCollector<List<PrepayPayment>?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Anything that is not a list is passed on as null
        val collectMsg = value as? List<PrepayPayment>
        // A non-list value is forwarded as null rather than dropped, so downstream sees every
        // upstream value.
        downstream.emit(collectMsg)
    }
}
