package billing

import app.money2.Money
import app.refund3.MaximumRefund
import refund.RefundStatus

sealed class RefundEligibility {
    /**
     * None carries no data; NotAvailable gives a reason and a recommended balance.
     */
    data object None : RefundEligibility()

    data class NotAvailable(
        val reason: RefundStatus.RefundIneligibilityReason,
        val recommendedBalance: Money,
    ) : RefundEligibility()

    data class CanRequestRefund(val maximumRefund: MaximumRefund) : RefundEligibility()
}
