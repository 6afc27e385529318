/*
 * Maps bill type strings to enum entries.
 */
package billing

enum class BillType(val value: String) {
    STATEMENT("STATEMENT"),
    INVOICE("INVOICE"),
    CREDIT_NOTE("CREDIT_NOTE"),
    PRE_KRAKEN("PRE_KRAKEN"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Null or unmatched strings give UNKNOWN instead of failing, so "RECEIPT" resolves to
         * UNKNOWN.
         */
        fun fromValue(type: String?): BillType =
            values().firstOrNull { it.value == type } ?: UNKNOWN
    }
}
