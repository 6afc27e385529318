/*
 * Lists the reasons a maximum refund can give for its recommended amount.
 */
package app.refund3

enum class RecommendedAmountReason {
    MAX_AVAILABLE_AMOUNT,
    TOTAL_AMOUNT_PAID_VIA_ACTIVE_DDI,
    MAX_ALLOWED_TO_REQUEST_VIA_DASHBOARD,
    UNAVAILABLE;
}
