/*
 * Reply to a refund request: Money amount, RefundRequestStatus and request ID.
 */
package energy.octopus.network.model

import app.money2.Money

data class RefundRequestResponse(
    val requestedAmountToReturn: Money,
    val status: RefundRequestStatus,
    val requestId: String,
)
