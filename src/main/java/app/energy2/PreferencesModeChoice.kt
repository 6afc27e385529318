/*
 * Maps the schema's "PreferencesModeChoices" strings to enum constants, with UNKNOWN__ for
 * anything else.
 */
package app.energy2

import com.apollographql.apollo.api.EnumType


enum class PreferencesModeChoice(val rawValue: String) {
    CHARGE("CHARGE"),
    COOL("COOL"),
    HEAT("HEAT"),
    UNKNOWN__("UNKNOWN__");

    companion object PreferencesModeChoiceCompanion {
        /**
         * The schema name is plural and differs from the Kotlin enum name. It lists only the three
         * real values.
         */
        val choices: EnumType = EnumType("PreferencesModeChoices", arrayListOf(
            "CHARGE",
            "COOL",
            "HEAT"
        ))

        /**
         * An exact string match is required, so "cool" yields UNKNOWN__ rather than COOL.
         */
        fun fromRawValue(rawValue: String): PreferencesModeChoice {
            return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
