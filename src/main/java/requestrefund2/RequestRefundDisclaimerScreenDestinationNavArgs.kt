/*
 * Holds the typed arguments for the refund disclaimer destination.
 */
package requestrefund2

import app.refund3.RefundEligibility.RefundIneligibilityReason

data class RequestRefundDisclaimerScreenDestinationNavArgs(
    val reason: RefundIneligibilityReason,
    val recommendedBalance: String,
)
