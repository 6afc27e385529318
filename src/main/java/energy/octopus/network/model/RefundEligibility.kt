/*
 * Says whether a refund can be requested and gives a RefundReason; both fields are var, so holders
 * can change them after construction.
 */
package energy.octopus.network.model

/**
 * reason is non-nullable, so one must be supplied even when canRequestRefund is true.
 */
data class RefundEligibility (
    var canRequestRefund: Boolean,
    var reason: RefundReason,

) {
    enum class RefundReason{
        ALREADY_REQUESTED_REFUND,
        NOT_ENOUGH_CREDIT,
        NO_ACTIVE_DIRECT_DEBIT_INSTRUCTION,
        ERRONEOUS_TRANSFERS,
        OPEN_READING_DISPUTES,
        HAS_NOT_GIVEN_READINGS_RECENTLY,
        METER_POINT_NOT_ON_SUPPLY_STATUS,
        NO_ACTIVE_AGREEMENTS,
        ACCOUNT_PROPERTY_MOVE_OUT,
        PAYMENT_ADEQUACY_EMAIL_SENT_RECENTLY,
        HAS_PENDING_PAYMENTS,
        INSUFFICIENT_REFUND_AMOUNT,
        CONSUMPTION_BILlING_GAP,
        NO_OPS_TEAM,
        REFUND_REQUESTED_RECENTLY,
        UNKNOWN
    }
}
