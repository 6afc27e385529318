/*
 * Pairs a refund amount with a recommended balance, and the reason defaults to UNAVAILABLE when
 * none is given.
 */
package energy.octopus.network.model

import app.money2.Money

data class MaximumRefund(
  val amount: Money,
  val recommendedBalance: Money,
  val reasonToRecommendAmount: MaximumRefundReasonChoices = MaximumRefundReasonChoices.UNAVAILABLE,
)
