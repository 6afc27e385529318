package app.banking

import com.apollographql.apollo.api.EnumType

/**
 * Callers must handle UNKNOWN__ as well as SUCCESSFUL and FAILED.
 */
enum class DeletePushNotificationBindingResult private constructor(val rawValue: String) {
    SUCCESSFUL("SUCCESSFUL"),
    FAILED("FAILED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The entry for [rawValue]; UNKNOWN__ when the value is not known. */
        fun safeValueOf(rawValue: String): DeletePushNotificationBindingResult = fromRawValue(rawValue)
        /**
         * Only the two schema values are listed; UNKNOWN__ stays client-side.
         */
        val definition: EnumType = EnumType("DeletePushNotificationBindingOutput", listOf(
"SUCCESSFUL",
"FAILED"
))

        // Raw values this client does not know map to UNKNOWN__.
        fun fromRawValue(rawValue: String): DeletePushNotificationBindingResult =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__

        // Names the operations here use for the definitions above.
        val holder: Companion get() = this
    }
}
