package energy.octopus.network.model

import bf0.f_2

/**
 * amount and recommendedBalance are required; the reason falls back to UNAVAILABLE.
 */
data class MaximumRefund(
  val amount: f_2,
  val recommendedBalance: f_2,
  val reasonToRecommendAmount: MaximumRefundReasonChoices = MaximumRefundReasonChoices.UNAVAILABLE,
)
