/*
 * Maps the PaymentMode GraphQL enum to Kotlin, folding any unrecognized string into UNKNOWN__
 * instead of throwing.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType


public enum class PaymentMode(public val rawValue: kotlin.String) {
    PREPAY("PREPAY"),
    CREDIT("CREDIT"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * Delegates to fromRawValue, so knownValueOf never throws, unlike the built-in valueOf.
         */
        fun knownValueOf(rawValue: String): PaymentMode = fromRawValue(rawValue)
        /**
         * The descriptor lists only the two server values. UNKNOWN__ is a client-side fallback.
         */
        public val descriptor: EnumType = EnumType("PaymentMode",
                listOf("PREPAY", "CREDIT"))

        /**
         * The match is exact and case-sensitive: "PREPAY" gives PREPAY, while "prepay" or "" gives
         * UNKNOWN__.
         */
        public fun fromRawValue(rawValue: kotlin.String): app.energy.control.PaymentMode =
                app.energy.control.PaymentMode.entries.firstOrNull { it.rawValue == rawValue } ?:
                    app.energy.control.PaymentMode.UNKNOWN__
    }
}
