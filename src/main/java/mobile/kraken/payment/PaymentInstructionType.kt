package mobile.kraken.payment

enum class PaymentInstructionType(val value: String) {
    BANK_DEBIT("DIRECT_DEBIT"),
    CREDIT_DEBIT_CARD("CARD"),
    KONBINI("KONBINI"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Matches value case-insensitively, not the name: "card" gives CREDIT_DEBIT_CARD,
         * "BANK_DEBIT" gives UNKNOWN.
         */
        fun fromValue(value: String): PaymentInstructionType {
            return entries.find { it.value.equals(value, ignoreCase = true) }
                ?: UNKNOWN
        }

        /** The type of an instruction type as the API gives it, as [fromValue] reads it. */
        fun fromApiValue(apiValue: String): PaymentInstructionType = fromValue(apiValue)
    }
}
