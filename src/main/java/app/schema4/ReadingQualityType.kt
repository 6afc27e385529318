/*
 * Turns reading-quality strings into enum constants and falls back to UNKNOWN__ for anything
 * unmatched. It also describes the schema enum with an EnumType.
 */
package app.schema4

import com.apollographql.apollo.api.EnumType


enum class ReadingQualityType(public val rawValue: String) {
    ACTUAL("ACTUAL"),
    ESTIMATE("ESTIMATE"),
    COMBINED("COMBINED"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        fun safeValueOf(rawValue: String): ReadingQualityType = fromRawValue(rawValue)
        /**
         * Three names only, with UNKNOWN__ excluded.
         */
        public val typeDescriptor: EnumType = EnumType(
            "ReadingQualityType",
            listOf("ACTUAL", "ESTIMATE", "COMBINED")
        )

        public fun fromRawValue(rawValue: String): ReadingQualityType {
            // Case-sensitive: "ESTIMATE" yields ESTIMATE, but "Estimate" yields UNKNOWN__.
            return entries.firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }
    }
}
