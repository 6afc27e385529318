/*
 * Represents refund state: none, unavailable with a reason and recommended balance, or requestable
 * up to a maximum.
 */
package billing

import app.money2.Money
import app.refund3.MaximumRefund
import app.refund3.RefundEligibility as RefundStatus

sealed class RefundEligibility {
    data object RefundNone : RefundEligibility()

    /**
     * RefundStatus is the imported app.refund3 RefundEligibility, renamed to avoid this class's
     * name.
     */
    data class RefundNotAvailable(
        val reason: RefundStatus.RefundIneligibilityReason,
        val recommendedBalance: Money,
    ) : RefundEligibility()

    data class CanRequestRefund(val maximumRefund: MaximumRefund) : RefundEligibility()
}
