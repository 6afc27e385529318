/*
 * Maps payment status strings to enum constants, each carrying its exact string as value.
 */
package energy.octopus.network.model

enum class PaymentStatus(val value: String) {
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
    UNKNOWN("UNKNOWN"),
    ;

    companion object {
        /**
         * Matches value exactly and case-sensitively, so an input like "cleared" falls back to
         * UNKNOWN rather than throwing.
         */
        fun fromValue(value: String): PaymentStatus {
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
