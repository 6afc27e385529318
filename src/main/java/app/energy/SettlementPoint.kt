/*
 * Maps the GraphQL SettlementPoint values to Kotlin constants, with UNKNOWN__ catching any string
 * that the client does not list.
 */
package app.energy

import com.apollographql.apollo.api.EnumType


enum class SettlementPoint(val rawValue: String) {
    HB_BUSAVG("HB_BUSAVG"),
    HB_HOUSTON("HB_HOUSTON"),
    HB_HUBAVG("HB_HUBAVG"),
    HB_NORTH("HB_NORTH"),
    HB_PAN("HB_PAN"),
    HB_SOUTH("HB_SOUTH"),
    HB_WEST("HB_WEST"),
    LZ_AEN("LZ_AEN"),
    LZ_CPS("LZ_CPS"),
    LZ_HOUSTON("LZ_HOUSTON"),
    LZ_LCRA("LZ_LCRA"),
    LZ_NORTH("LZ_NORTH"),
    LZ_RAYBN("LZ_RAYBN"),
    LZ_SOUTH("LZ_SOUTH"),
    LZ_WEST("LZ_WEST"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Schema descriptor listing the known values; UNKNOWN__ is not among them.
         */
        private val options = EnumType(
            "SettlementPointOptions",
            listOf("HB_BUSAVG", "HB_HOUSTON", "HB_HUBAVG", "HB_NORTH", "HB_PAN", "HB_SOUTH", "HB_WEST", "LZ_AEN", "LZ_CPS", "LZ_HOUSTON", "LZ_LCRA", "LZ_NORTH", "LZ_RAYBN", "LZ_SOUTH", "LZ_WEST")
        )

        fun fromRawValue(rawValue: String): SettlementPoint {
            // Matches exactly and case-sensitively. For example, "HB_NORTH" gives HB_NORTH, while
            // "hb_north" or any new value gives UNKNOWN__, so unrecognised input never throws.
            return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
