/*
 * Turns reading-statistic strings into enum constants through a named companion, using UNKNOWN__
 * as the fallback for unmatched input.
 */
package app.schema4

import com.apollographql.apollo.api.EnumType


enum class ReadingStatisticType(public val rawValue: String) {
    STANDING_CHARGE_COST("STANDING_CHARGE_COST"),
    CONSUMPTION_COST("CONSUMPTION_COST"),
    GENERATION_VALUE("GENERATION_VALUE"),
    TOU_BUCKET_COST("TOU_BUCKET_COST"),
    CARBON_COST("CARBON_COST"),
    UNKNOWN__("UNKNOWN__");

    public companion object ReadingStatisticTypeCompanion {
        fun safeValueOf(rawValue: String): ReadingStatisticType = fromRawValue(rawValue)
        /**
         * The descriptor's type name ends in "Enum", so it differs from the Kotlin class name. It
         * lists five values and omits UNKNOWN__.
         */
        public val typeDescriptor: EnumType = EnumType(
            "ReadingStatisticTypeEnum",
            listOf("STANDING_CHARGE_COST", "CONSUMPTION_COST", "GENERATION_VALUE",
                    "TOU_BUCKET_COST", "CARBON_COST")
        )

        public fun fromRawValue(rawValue: String): ReadingStatisticType {
            // Unmatched input such as "COST" returns UNKNOWN__ instead of throwing.
            return entries.firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }
    }
}
