package app.banking

import com.apollographql.apollo.api.EnumType

/**
 * Lookup is exact, so a status this client does not list becomes UNKNOWN__.
 */
enum class DirectDebitInstructionStatus private constructor(val rawValue: String) {
    ACTIVE("ACTIVE"),
    PROVISIONAL("PROVISIONAL"),
    FAILED("FAILED"),
    ACCOUNT_CLOSED("ACCOUNT_CLOSED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The entry for [rawValue]; UNKNOWN__ when the value is not known. */
        fun safeValueOf(rawValue: String): DirectDebitInstructionStatus = fromRawValue(rawValue)
        /**
         * Schema values only; UNKNOWN__ is the client fallback.
         */
        val definition: EnumType = EnumType("DirectDebitInstructionStatus", listOf(
"ACTIVE",
"PROVISIONAL",
"FAILED",
"ACCOUNT_CLOSED"
))

        // Raw values this client does not know map to UNKNOWN__.
        fun fromRawValue(rawValue: String): DirectDebitInstructionStatus =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
