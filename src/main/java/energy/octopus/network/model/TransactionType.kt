/*
 * Maps transaction type strings to constants.
 */
package energy.octopus.network.model

enum class TransactionType(val value: String) {
    PAYMENT("Payment"),
    CREDIT("Credit"),
    CHARGE("Charge"),
    REFUND("Refund"),
    UNKNOWN("Unknown")
    ;

    companion object {
        /**
         * Matching ignores case, so "payment" gives PAYMENT; null or unmatched input falls back to
         * UNKNOWN.
         */
        fun fromValue(value: String?) =
            TransactionType.entries.firstOrNull() { it.value.lowercase() == value?.lowercase() } ?: UNKNOWN
    }
}
