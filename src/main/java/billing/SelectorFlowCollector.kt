package billing

import app.ledger.LedgerAction
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the ledger actions carried by LedgerSelector actions.
class SelectorFlowCollector<T>(
    private val downstream: FlowCollector<LedgerAction>
) : FlowCollector<T> {
    /**
     * Other values, and selectors whose action is null, are dropped without emitting anything.
     */
    override suspend fun emit(value: T): Unit {
        (value as? BillingAction.LedgerSelector)?.action?.let { downstream.emit(it) }
    }
}
