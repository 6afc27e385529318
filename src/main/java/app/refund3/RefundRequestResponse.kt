package app.refund3

import app.money2.Money

/**
 * Data class representing the response from a refund request.
 */
data class RefundRequestResponse(
    val requestedAmountToReturn: Money,
    val status: RefundRequestStatus,
    val requestId: String,
)
