package app.refund3

import app.money2.Money

/**
 * Data class representing the maximum refund amount, the recommended balance and the reason for the recommended amount.
 */
data class MaximumRefund(
    val amount: Money,
    val recommendedBalance: Money,
    val reasonToRecommendAmount: RecommendedAmountReason,
)
