/*
 * Mirrors the GraphQL enum FentaNiaChargingType as a Kotlin enum, with its Apollo descriptor and a
 * lookup from the raw string.
 */
package app.energy2

import com.apollographql.apollo.api.EnumType

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "Unused",
    "ObjectPropertyName",
    "UnnecessaryVariable",
    "SpellCheckingInspection",
)
public enum class FentaNiaChargingType(public val rawValue: String) {
    SMART(rawValue = "SMART"),
    BOOST(rawValue = "BOOST"),
    TEST(rawValue = "TEST"),
    /**
     * Fallback constant only, absent from the schema list, so it never comes from a real match.
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    public companion object {
        /** The schema type, under the name the selections use. */
        val type: EnumType get() = schema
        /**
         * Lists the three server values in declaration order.
         */
        public val schema: EnumType = EnumType(
            "FentaNiaChargingType",
            listOf(
            "SMART",
            "BOOST",
            "TEST",
            )
        )

        /**
         * Exact, case-sensitive match over entries: "BOOST" gives BOOST, while an unknown string
         * such as "Boost" falls back to UNKNOWN__.
         */
        public fun fromRawValue(rawValue: String): FentaNiaChargingType =
            FentaNiaChargingType.entries.firstOrNull { it.rawValue == rawValue } ?:
                FentaNiaChargingType.UNKNOWN__
    }
}
