package app.banking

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
        /**
         * Lists every entry except UNKNOWN__. A new entry needs adding both here and above.
         */
        val scheduleTypeSchema: M4.G_2 = M4.G_2("ScheduleType", listOf("BACS_TRANSFER", "CARD_PAYMENT", "DIRECT_DEBIT", "PAYMENT_SLIP"))

        /**
         * Any unmatched string, including "", falls back to UNKNOWN__.
         */
        internal fun fromRawValue(rawValue: kotlin.String): ScheduleType = ScheduleType.entries.find { it.rawValue == rawValue } ?: ScheduleType.UNKNOWN__
    }
}
