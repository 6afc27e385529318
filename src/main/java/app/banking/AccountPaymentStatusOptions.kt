/*
 * Maps payment status strings to enum entries, and UNKNOWN__ takes any string the enum does not
 * list. safeValueOf just calls fromRawValue, so both give the same result.
 */
package app.banking

import com.apollographql.apollo.api.EnumType

enum class AccountPaymentStatusOptions(
    val rawValue: kotlin.String,
) {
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
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /** The entry for [rawValue]; UNKNOWN__ when the value is not known. */
        fun safeValueOf(rawValue: String): AccountPaymentStatusOptions = fromRawValue(rawValue)
        /**
         * Lists every entry except UNKNOWN__, in declaration order, so the fallback entry stays
         * out of the schema's value set.
         */
        val accountPaymentStatusOptionsSchema: EnumType = EnumType("AccountPaymentStatusOptions", listOf("SCHEDULED", "PENDING", "CLEARED", "FAILED", "PROMISED", "FULFILLED", "PROMISE_BROKEN", "HISTORIC", "THIRD_PARTY", "REQUESTED", "DELETED"))

        /**
         * Scans the entries in order and matches rawValue case-sensitively: "CLEARED" gives
         * CLEARED, while "cleared" or an empty string gives UNKNOWN__.
         */
        internal fun fromRawValue(rawValue: kotlin.String): AccountPaymentStatusOptions = AccountPaymentStatusOptions.entries.find { it.rawValue == rawValue } ?: AccountPaymentStatusOptions.UNKNOWN__

        // Names the operations here use for the definitions above.
        val type get() = accountPaymentStatusOptionsSchema
    }
}
