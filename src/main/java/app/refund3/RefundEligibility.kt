/*
 * Pairs a flag that says whether a refund can be requested with a single ineligibility reason. The
 * reason is not nullable, so an eligible result must still carry one of these values.
 */
package app.refund3

/**
 * Data class representing the refund eligibility of an account.
 */
data class RefundEligibility(
    val canRequestRefund: Boolean,
    val reason: RefundIneligibilityReason,
) {
    /**
     * Extension properties in this package sort these values. Check the isAccountBlocking list
     * when adding a value.
     */
    enum class RefundIneligibilityReason {
        ALREADY_REQUESTED_REFUND,
        NOT_ENOUGH_CREDIT,
        NO_ACTIVE_BANK_DEBIT_INSTRUCTION,
        ERRONEOUS_TRANSFERS,
        OPEN_READING_DISPUTES,
        HAS_NOT_GIVEN_READINGS_RECENTLY,
        METER_POINT_NOT_ON_SUPPLY_STATUS,
        NO_ACTIVE_AGREEMENTS,
        ACCOUNT_PROPERTY_MOVE_OUT,
        PAYMENT_ADEQUACY_EMAIL_SENT_RECENTLY,
        HAS_PENDING_PAYMENTS,
        INSUFFICIENT_REFUND_AMOUNT,
        CONSUMPTION_BILLING_GAP,
        NO_OPS_TEAM,
        REFUND_REQUESTED_RECENTLY,
        UNKNOWN;
    }
}
