/*
 * Maps repayment method strings to enum entries, and any unlisted string falls back to UNKNOWN__.
 */
package app.banking

import com.apollographql.apollo.api.EnumType

enum class RequestableRepaymentMethod(
    val rawValue: kotlin.String,
) {
    BANK_TRANSFER("BANK_TRANSFER"),
    CHEQUE("CHEQUE"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /** The entry for [rawValue]; UNKNOWN__ when the value is not known. */
        fun safeValueOf(rawValue: String): RequestableRepaymentMethod = fromRawValue(rawValue)
        /**
         * Lists only BANK_TRANSFER and CHEQUE, leaving the fallback out of the schema.
         */
        val requestableRepaymentMethodType: EnumType = EnumType("RequestableRepaymentMethod", listOf("BANK_TRANSFER", "CHEQUE"))

        /**
         * Matches case-sensitively: "CHEQUE" gives CHEQUE, and "cheque" gives UNKNOWN__.
         */
        internal fun fromRawValue(rawValue: kotlin.String): RequestableRepaymentMethod = RequestableRepaymentMethod.entries.find { it.rawValue == rawValue } ?: RequestableRepaymentMethod.UNKNOWN__
    }
}
