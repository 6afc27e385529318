/*
 * Emits a single null statement to the collector and then returns.
 */
package energy.octopus.prirelin.billing

import kotlinx.coroutines.flow.FlowCollector
import statement.Statement

internal object BillingDataFlow {
    suspend operator fun invoke(flowCollector: FlowCollector<Statement?>) {
        flowCollector.emit(null)
    }
}
