/*
 * Maps the four load zone raw values to enum entries, with UNKNOWN__ returned for any other
 * string.
 */
package app.energy

import com.apollographql.apollo.api.EnumType


public enum class LoadZoneChoices(
    public val rawValue: String,
) {
    LZ_HOUSTON("LZ_HOUSTON"),
    LZ_NORTH("LZ_NORTH"),
    LZ_SOUTH("LZ_SOUTH"),
    LZ_WEST("LZ_WEST"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * A getter, so it returns schema once initialized; a stored copy declared here would run
         * before schema is assigned and hold null.
         */
        val type: EnumType get() = schema
        public fun fromRawValue(rawValue: String): LoadZoneChoices = entries.firstOrNull { it.rawValue == rawValue }
            ?: UNKNOWN__

        /**
         * The schema-side enum name differs from the Kotlin name LoadZoneChoices.
         */
        public val schema: EnumType =
            EnumType("MarketErcotElectricityElectricityMeterPointLoadZoneChoices", listOf("LZ_HOUSTON", "LZ_NORTH", "LZ_SOUTH", "LZ_WEST"))
    }
}
