/*
 * Maps payment transaction type strings to enum entries, with UNKNOWN__ as the fallback for any
 * string the enum does not list. Lookup goes through fromRawValue, which safeValueOf calls
 * unchanged. The schema descriptor lists the same names in the same order, minus the fallback, so
 * an entry added here needs a matching name in that list to appear in the schema.
 */
package app.banking

import com.apollographql.apollo.api.EnumType

enum class AccountPaymentTransactionTypeChoices(
    val rawValue: kotlin.String,
) {
    DD_FIRST_COLLECTION("DD_FIRST_COLLECTION"),
    DD_REGULAR_COLLECTION("DD_REGULAR_COLLECTION"),
    DD_RE_PRESENTATION("DD_RE_PRESENTATION"),
    DD_FINAL_COLLECTION("DD_FINAL_COLLECTION"),
    CREDIT_CARD("CREDIT_CARD"),
    DEBIT_CARD("DEBIT_CARD"),
    PREPAID_CARD("PREPAID_CARD"),
    AUSTRALIA_POST("AUSTRALIA_POST"),
    BACS_DEPOSIT("BACS_DEPOSIT"),
    BPAY("BPAY"),
    BTRE("BTRE"),
    BPOINT("BPOINT"),
    BRISTOL_POUND("BRISTOL_POUND"),
    CASH("CASH"),
    CENTREPAY("CENTREPAY"),
    CHEQUE("CHEQUE"),
    EAPA_VOUCHER("EAPA_VOUCHER"),
    ERRONEOUS_PAYMENT("ERRONEOUS_PAYMENT"),
    HEEAS("HEEAS"),
    IVR("IVR"),
    TRANSFER_FROM_SAP("TRANSFER_FROM_SAP"),
    FUEL_DIRECT("FUEL_DIRECT"),
    EFT("EFT"),
    URGS("URGS"),
    AGENCY("AGENCY"),
    TELPAY("TELPAY"),
    PAYPOINT_CASH("PAYPOINT_CASH"),
    PAYPOINT_CARD("PAYPOINT_CARD"),
    PAYPOINT_CHEQUE("PAYPOINT_CHEQUE"),
    ALLPAY_CASH("ALLPAY_CASH"),
    ALLPAY_CARD("ALLPAY_CARD"),
    ALLPAY_CHEQUE("ALLPAY_CHEQUE"),
    PAYZONE("PAYZONE"),
    DWP("DWP"),
    POST_OFFICE_CASH("POST_OFFICE_CASH"),
    POST_OFFICE_CHEQUE("POST_OFFICE_CHEQUE"),
    POST_OFFICE_SAVINGS_STAMPS("POST_OFFICE_SAVINGS_STAMPS"),
    POST_OFFICE_CARD("POST_OFFICE_CARD"),
    DCA_COLLECTION("DCA_COLLECTION"),
    PREPAY_KEY("PREPAY_KEY"),
    PREPAY_CARD("PREPAY_CARD"),
    PREPAY_TOKEN("PREPAY_TOKEN"),
    PREPAY_SMART("PREPAY_SMART"),
    PAYMENT_FEE("PAYMENT_FEE"),
    FAILED_REPAYMENT_REVERSAL("FAILED_REPAYMENT_REVERSAL"),
    KONBINI("KONBINI"),
    PAGOPA_NOTICE("PAGOPA_NOTICE"),
    IDEAL("IDEAL"),
    /**
     * UNKNOWN is a value the schema itself lists, not the fallback: the string "UNKNOWN" resolves
     * here, not to UNKNOWN__.
     */
    UNKNOWN("UNKNOWN"),
    /**
     * Fallback for unrecognised strings; it is kept out of the schema list.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /** The entry for [rawValue]; UNKNOWN__ when the value is not known. */
        fun safeValueOf(rawValue: String): AccountPaymentTransactionTypeChoices = fromRawValue(rawValue)
        /**
         * Mirrors the enum entries one for one, in order, ending at UNKNOWN and leaving out
         * UNKNOWN__.
         */
        val accountPaymentTransactionTypeChoicesSchema: EnumType = EnumType("AccountPaymentTransactionTypeChoices", listOf("DD_FIRST_COLLECTION", "DD_REGULAR_COLLECTION", "DD_RE_PRESENTATION", "DD_FINAL_COLLECTION", "CREDIT_CARD", "DEBIT_CARD", "PREPAID_CARD", "AUSTRALIA_POST", "BACS_DEPOSIT", "BPAY", "BTRE", "BPOINT", "BRISTOL_POUND", "CASH", "CENTREPAY", "CHEQUE", "EAPA_VOUCHER", "ERRONEOUS_PAYMENT", "HEEAS", "IVR", "TRANSFER_FROM_SAP", "FUEL_DIRECT", "EFT", "URGS", "AGENCY", "TELPAY", "PAYPOINT_CASH", "PAYPOINT_CARD", "PAYPOINT_CHEQUE", "ALLPAY_CASH", "ALLPAY_CARD", "ALLPAY_CHEQUE", "PAYZONE", "DWP", "POST_OFFICE_CASH", "POST_OFFICE_CHEQUE", "POST_OFFICE_SAVINGS_STAMPS", "POST_OFFICE_CARD", "DCA_COLLECTION", "PREPAY_KEY", "PREPAY_CARD", "PREPAY_TOKEN", "PREPAY_SMART", "PAYMENT_FEE", "FAILED_REPAYMENT_REVERSAL", "KONBINI", "PAGOPA_NOTICE", "IDEAL", "UNKNOWN"))

        /**
         * Linear, case-sensitive scan over all entries: "PAYPOINT_CASH" gives PAYPOINT_CASH,
         * "UNKNOWN" gives UNKNOWN, and "paypoint_cash" or "GIFT_CARD" fall through to UNKNOWN__.
         */
        internal fun fromRawValue(rawValue: kotlin.String): AccountPaymentTransactionTypeChoices = AccountPaymentTransactionTypeChoices.entries.find { it.rawValue == rawValue } ?: AccountPaymentTransactionTypeChoices.UNKNOWN__

        // Names the operations here use for the definitions above.
        val type get() = accountPaymentTransactionTypeChoicesSchema
    }
}
