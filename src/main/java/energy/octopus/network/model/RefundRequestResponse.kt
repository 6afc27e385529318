package energy.octopus.network.model

import bf0.f_2

/**
 * Outcome of a refund request: the amount asked for, its status and the request ID.
 */
data class RefundRequestResponse(
    val requestedAmountToReturn: f_2,
    val status: RefundRequestStatus,
    val requestId: String,
)
