package app.tormevik.model

@Suppress("EnumEntryName")
enum class ChargeType(val rawValue: String) {
    SmartCharge("smart-charge"),
    BumpCharge("bump-charge"),

    /* Fallback for raw values that match no other entry */
    UNKNOWN("");

    companion object {
        /**
         * Exact, case-sensitive match; any unmatched value yields UNKNOWN instead of throwing.
         */
        fun fromRawValue(rawValue: String) : ChargeType =
            values().find { it.rawValue == rawValue } ?: UNKNOWN
    }
}
