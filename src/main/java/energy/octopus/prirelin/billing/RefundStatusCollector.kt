/*
 * Turns each value from an untyped flow into a RefundState and emits it downstream.
 */
package energy.octopus.prirelin.billing

import billingstate.RefundState
import energy.octopus.network.model.RequestRefundStatus
import kotlinx.coroutines.flow.FlowCollector

internal class RefundStatusCollector(
    private val downstream: FlowCollector<RefundState>,
    private val showBlocked: Boolean,
    private val hasRecommended: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This hard cast throws for null or for any value that is not a RequestRefundStatus, which
        // ends the collection.
        val collectMsg = value as RequestRefundStatus
        // Eligibility is checked first. Blocked needs both flags to be true. For example,
        // canRequestRefund false with showBlocked true and hasRecommended false gives Unavailable.
        val state = when {
            collectMsg.eligibility.canRequestRefund -> RefundState.Available(collectMsg.maximumRefund)
            showBlocked && hasRecommended -> RefundState.Blocked(
                collectMsg.eligibility.reason,
                collectMsg.maximumRefund.recommendedBalance
            )
            else -> RefundState.Unavailable
        }
        downstream.emit(state)
    }
}
