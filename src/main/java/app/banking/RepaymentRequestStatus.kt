package app.banking

import com.apollographql.apollo.api.EnumType

/**
 * Any raw value other than the four listed statuses maps to UNKNOWN__.
 */
enum class RepaymentRequestStatus private constructor(val rawValue: String) {
    REQUESTED("REQUESTED"),
    ACCEPTED("ACCEPTED"),
    CANCELLED("CANCELLED"),
    REJECTED("REJECTED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The entry for [rawValue]; UNKNOWN__ when the value is not known. */
        fun safeValueOf(rawValue: String): RepaymentRequestStatus = fromRawValue(rawValue)
        /**
         * UNKNOWN__ is absent here because it is the client fallback.
         */
        val definition: EnumType = EnumType("RepaymentRequestStatus", listOf(
"REQUESTED",
"ACCEPTED",
"CANCELLED",
"REJECTED"
))

        // Raw values this client does not know map to UNKNOWN__.
        fun fromRawValue(rawValue: String): RepaymentRequestStatus =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__

        // Names the operations here use for the definitions above.
        val holder: Companion get() = this
    }
}
