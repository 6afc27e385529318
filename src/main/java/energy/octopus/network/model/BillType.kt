/*
 * Enum of bill types, each carrying a string value, with UNKNOWN as the fallback.
 */
package energy.octopus.network.model

enum class BillType(val value: String) {
    STATEMENT("STATEMENT"),
    INVOICE("INVOICE"),
    CREDIT_NOTE("CREDIT_NOTE"),
    PRE_KRAKEN("PRE_KRAKEN"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Scans the constants in order for an exact, case-sensitive match; null or unmatched input
         * such as "statement" yields UNKNOWN.
         */
        fun fromValue(type: String?): BillType = values().firstOrNull { it.value == type } ?: UNKNOWN
    }
}
