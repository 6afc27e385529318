/*
 * Maps schedule type strings to enum entries, and any unlisted string falls back to UNKNOWN__.
 */
package app.banking

import com.apollographql.apollo.api.EnumType

enum class ScheduleType(
    val rawValue: kotlin.String,
) {
    BACS_TRANSFER("BACS_TRANSFER"),
    CARD_PAYMENT("CARD_PAYMENT"),
    DIRECT_DEBIT("DIRECT_DEBIT"),
    PAYMENT_SLIP("PAYMENT_SLIP"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /** The entry for [rawValue]; UNKNOWN__ when the value is not known. */
        fun safeValueOf(rawValue: String): ScheduleType = fromRawValue(rawValue)
        /**
         * Lists the four real entries in order and omits UNKNOWN__.
         */
        val scheduleTypeSchema: EnumType = EnumType("ScheduleType", listOf("BACS_TRANSFER", "CARD_PAYMENT", "DIRECT_DEBIT", "PAYMENT_SLIP"))

        /**
         * Matches case-sensitively: "DIRECT_DEBIT" gives DIRECT_DEBIT, and "DirectDebit" gives
         * UNKNOWN__.
         */
        internal fun fromRawValue(rawValue: kotlin.String): ScheduleType = ScheduleType.entries.find { it.rawValue == rawValue } ?: ScheduleType.UNKNOWN__
    }
}
