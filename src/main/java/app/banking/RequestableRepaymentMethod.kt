package app.banking

enum class RequestableRepaymentMethod(
    val rawValue: kotlin.String,
) {
    BANK_TRANSFER("BANK_TRANSFER"),
    CHEQUE("CHEQUE"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val requestableRepaymentMethodType: M4.G_2 = M4.G_2("RequestableRepaymentMethod", listOf("BANK_TRANSFER", "CHEQUE"))

        /**
         * Exact, case-sensitive match: "cheque" or any unlisted string gives UNKNOWN__, which the
         * schema list leaves out.
         */
        internal fun fromRawValue(rawValue: kotlin.String): RequestableRepaymentMethod = RequestableRepaymentMethod.entries.find { it.rawValue == rawValue } ?: RequestableRepaymentMethod.UNKNOWN__
    }
}
