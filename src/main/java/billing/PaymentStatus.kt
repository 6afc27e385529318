package billing

/**
 * Maps status code strings to enum constants, falling back to UNKNOWN for unrecognised codes.
 */
enum class PaymentStatus(val code: String) {
    SCHEDULED("SCHEDULED"),
    PENDING("PENDING"),
    CLEARED("CLEARED"),
    FAILED("FAILED"),
    PROMISED("PROMISED"),
    FULFILLED("FULFILLED"),
    PROMISE_BROKEN("PROMISE_BROKEN"),
    HISTORIC("HISTORIC"),
    THIRD_PARTY("THIRD_PARTY"),
    REQUESTED("REQUESTED"),
    DELETED("DELETED"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "pending" yields UNKNOWN rather than PENDING,
         * and no exception is thrown.
         */
        fun fromCode(value: String): PaymentStatus {
            return values().find { it.code == value } ?: UNKNOWN
        }
    }
}
