package app.refund3

/**
 * Data class representing the status of a refund request.
 */
data class RequestRefundStatus(
    val eligibility: RefundEligibility,
    val maximumRefund: MaximumRefund,
)
