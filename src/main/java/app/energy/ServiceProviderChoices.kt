/*
 * Mirrors ServiceProvider's six values under a different schema enum name, with UNKNOWN__ as the
 * fallback for unmatched strings.
 */
package app.energy

import com.apollographql.apollo.api.EnumType


public enum class ServiceProviderChoices(
    public val rawValue: String,
) {
    AEP_TCC("AEP_TCC"),
    AEP_TNC("AEP_TNC"),
    CENTERPOINT("CENTERPOINT"),
    ONCOR("ONCOR"),
    TNMP("TNMP"),
    LPL("LPL"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * A getter, so it returns the initialized schema even though schema is declared below.
         */
        val type: EnumType get() = schema
        /**
         * Exact match only: "ONCOR" yields ONCOR, while "oncor" yields UNKNOWN__.
         */
        public fun fromRawValue(rawValue: String): ServiceProviderChoices = entries.firstOrNull { it.rawValue == rawValue }
            ?: UNKNOWN__

        public val schema: EnumType = EnumType(
            "MarketErcotElectricityElectricityMeterPointServiceProviderChoices",
            listOf("AEP_TCC", "AEP_TNC", "CENTERPOINT", "ONCOR", "TNMP", "LPL")
        )
    }
}
