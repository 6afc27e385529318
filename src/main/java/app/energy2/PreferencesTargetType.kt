/*
 * Maps the schema's PreferencesTargetType strings to enum constants. It keeps three real targets
 * plus an UNKNOWN__ fallback for values the schema may add later.
 */
package app.energy2

import com.apollographql.apollo.api.EnumType


enum class PreferencesTargetType(val rawValue: String) {
    ABSOLUTE_STATE_OF_CHARGE("ABSOLUTE_STATE_OF_CHARGE"),
    RELATIVE_STATE_OF_CHARGE("RELATIVE_STATE_OF_CHARGE"),
    ABSOLUTE_TEMPERATURE("ABSOLUTE_TEMPERATURE"),
    UNKNOWN__("UNKNOWN__");

    companion object PreferencesTargetTypeCompanion {
        /**
         * The schema name matches the Kotlin enum name here. UNKNOWN__ is deliberately absent from
         * the list.
         */
        val choices: EnumType = EnumType("PreferencesTargetType", arrayListOf(
            "ABSOLUTE_STATE_OF_CHARGE",
            "RELATIVE_STATE_OF_CHARGE",
            "ABSOLUTE_TEMPERATURE"
        ))

        /**
         * This is a linear, case-sensitive search over entries. "RELATIVE_STATE_OF_CHARGE" maps
         * directly, while a misspelled or new value returns UNKNOWN__ and never throws.
         */
        fun fromRawValue(rawValue: String): PreferencesTargetType {
            return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
