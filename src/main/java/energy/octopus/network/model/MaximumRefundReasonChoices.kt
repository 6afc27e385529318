/*
 * Enumerates the reasons given for a refund amount, and MaximumRefund uses UNAVAILABLE by default.
 */
package energy.octopus.network.model

enum class MaximumRefundReasonChoices {
  MAX_AVAILABLE_AMOUNT,
  TOTAL_AMOUNT_PAID_VIA_ACTIVE_DDI,
  MAX_ALLOWED_TO_REQUEST_VIA_DASHBOARD,
  UNAVAILABLE,
}
