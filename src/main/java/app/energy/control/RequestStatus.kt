/*
 * Converts request status strings into RequestStatus, covering seven workflow states plus an
 * UNKNOWN__ fallback for unmatched input.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType


public enum class RequestStatus(public val rawValue: kotlin.String) {
    PENDING("PENDING"),
    AWAITING_AUDIT("AWAITING_AUDIT"),
    AWAITING_CUSTOMER_EVIDENCE("AWAITING_CUSTOMER_EVIDENCE"),
    APPROVED("APPROVED"),
    REJECTED("REJECTED"),
    WITHDRAWN("WITHDRAWN"),
    APPROVED_CUSTOMER_SERVICE_GESTURE("APPROVED_CUSTOMER_SERVICE_GESTURE"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * Alias that returns the descriptor instance itself.
         */
        val type: EnumType get() = descriptor
        fun safeValueOf(rawValue: String): RequestStatus = fromRawValue(rawValue)
        /**
         * The schema name is Status, not RequestStatus, so look it up under Status. UNKNOWN__ is
         * left out of the list.
         */
        public val descriptor: EnumType = EnumType("Status",
                listOf("PENDING", "AWAITING_AUDIT", "AWAITING_CUSTOMER_EVIDENCE", "APPROVED",
                "REJECTED", "WITHDRAWN", "APPROVED_CUSTOMER_SERVICE_GESTURE"))

        /**
         * The whole string must match: "APPROVED" gives APPROVED, not
         * APPROVED_CUSTOMER_SERVICE_GESTURE. "approved" gives UNKNOWN__.
         */
        public fun fromRawValue(rawValue: kotlin.String): app.energy.control.RequestStatus =
                app.energy.control.RequestStatus.entries.firstOrNull { it.rawValue == rawValue } ?:
                    app.energy.control.RequestStatus.UNKNOWN__
    }
}
