/*
 * Mirrors the GraphQL enum FentaNiaChargingTruncationCause as a Kotlin enum, pairs it with its
 * Apollo descriptor, and turns wire strings back into constants.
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
public enum class FentaNiaChargingTruncationCause(public val rawValue: String) {
    DISCONNECTED(rawValue = "DISCONNECTED"),
    SUSPENDED(rawValue = "SUSPENDED"),
    BOOST_CHARGING(rawValue = "BOOST_CHARGING"),
    UNKNOWN_TRUNCATION_CAUSE(rawValue = "UNKNOWN_TRUNCATION_CAUSE"),
    /**
     * UNKNOWN__ is a client-side fallback for unrecognised values, so it is left out of the schema
     * list below.
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    public companion object {
        /** The schema type, under the name the selections use. */
        val type: EnumType get() = schema
        /**
         * Holds the four server values only; adding a constant above also needs its string added
         * here.
         */
        public val schema: EnumType = EnumType(
            "FentaNiaChargingTruncationCause",
            listOf(
            "DISCONNECTED",
            "SUSPENDED",
            "BOOST_CHARGING",
            "UNKNOWN_TRUNCATION_CAUSE",
            )
        )

        /**
         * Scans entries in order for an exact, case-sensitive match: "SUSPENDED" gives SUSPENDED,
         * while "suspended" or any value added to the server later gives UNKNOWN__ instead of
         * throwing.
         */
        public fun fromRawValue(rawValue: String): FentaNiaChargingTruncationCause =
            FentaNiaChargingTruncationCause.entries.firstOrNull { it.rawValue == rawValue } ?:
                FentaNiaChargingTruncationCause.UNKNOWN__
    }
}
