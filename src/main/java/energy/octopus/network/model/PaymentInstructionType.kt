/*
 * Maps instruction type strings onto enum entries and falls back to UNKNOWN.
 */
package energy.octopus.network.model

enum class PaymentInstructionType(val value: String) {
    DIRECT_DEBIT("DIRECT_DEBIT"),
    CREDIT_DEBIT_CARD("CARD"),
    KONBINI("KONBINI"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * The match is case-insensitive and uses `value`, not the entry name: "card" gives
         * CREDIT_DEBIT_CARD, but "CREDIT_DEBIT_CARD" gives UNKNOWN.
         */
        fun from(value: String): PaymentInstructionType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
