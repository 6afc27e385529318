package app.banking

import com.apollographql.apollo.api.EnumType


enum class MaximumRefundReasonChoices(
        val rawValue: kotlin.String
     ) {
    MAX_AVAILABLE_AMOUNT("MAX_AVAILABLE_AMOUNT"),
    
    TOTAL_AMOUNT_PAID_VIA_ACTIVE_DDI("TOTAL_AMOUNT_PAID_VIA_ACTIVE_DDI"),
    
    MAX_ALLOWED_TO_REQUEST_VIA_DASHBOARD("MAX_ALLOWED_TO_REQUEST_VIA_DASHBOARD"),
    
    /**
     * fromRawValue also returns this for the literal string "UNKNOWN__".
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The entry for [rawValue]; UNKNOWN__ when the value is not known. */
        fun safeValueOf(rawValue: String): MaximumRefundReasonChoices = fromRawValue(rawValue)
        // Values not known to this client map to UNKNOWN__.
        fun fromRawValue(rawValue: kotlin.String): MaximumRefundReasonChoices = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * UNKNOWN__ is left out of this list, so a new choice needs both an entry above and its
         * name here.
         */
        val enumType = EnumType(
            "MaximumRefundReasonChoices",
            
    listOf(
        
    "MAX_AVAILABLE_AMOUNT"
,
    
    "TOTAL_AMOUNT_PAID_VIA_ACTIVE_DDI"
,
    
    "MAX_ALLOWED_TO_REQUEST_VIA_DASHBOARD"
)

		)

        // Names the operations here use for the definitions above.
        val type get() = enumType
    }
}
