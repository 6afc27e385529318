/*
 * Maps transaction type strings onto enum entries, falling back to UNKNOWN.
 */
package billing

enum class TransactionType(val value: String) {
    PAYMENT("Payment"),
    CREDIT("Credit"),
    CHARGE("Charge"),
    REFUND("Refund"),
    UNKNOWN("Unknown"),
    ;

    companion object {
        /**
         * Compares case-insensitively, so "payment" and "PAYMENT" both give PAYMENT; null or
         * unmatched input gives UNKNOWN.
         */
        fun fromValue(value: String?): TransactionType {
            return TransactionType.entries.find { transactionType ->
                transactionType.value.lowercase() == value?.lowercase()
            } ?: UNKNOWN
        }
    }
}
