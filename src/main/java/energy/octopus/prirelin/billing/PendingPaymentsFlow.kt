/*
 * Emits one empty list of pending payments to the collector and returns.
 */
package energy.octopus.prirelin.billing

import energy.octopus.network.model.BalancePayment
import kotlinx.coroutines.flow.FlowCollector

internal object PendingPaymentsFlow {
    suspend operator fun invoke(flowCollector: FlowCollector<List<BalancePayment>>) {
        flowCollector.emit(emptyList())
    }
}
