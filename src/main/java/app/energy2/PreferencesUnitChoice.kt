/*
 * Maps the schema's "PreferencesUnitChoices" strings to enum constants. UNKNOWN__ absorbs any
 * string the schema defines that this client does not know.
 */
package app.energy2

import com.apollographql.apollo.api.EnumType


enum class PreferencesUnitChoice(val rawValue: String) {
    CELSIUS("CELSIUS"),
    PERCENTAGE("PERCENTAGE"),
    PERCENTAGE_ABSOLUTE("PERCENTAGE_ABSOLUTE"),
    PERCENTAGE_RELATIVE("PERCENTAGE_RELATIVE"),
    UNKNOWN__("UNKNOWN__");

    companion object PreferencesUnitChoiceCompanion {
        /**
         * Four real units are listed. UNKNOWN__ is kept out, so it is never presented to the
         * schema as a valid value.
         */
        val choices: EnumType = EnumType("PreferencesUnitChoices", arrayListOf(
            "CELSIUS",
            "PERCENTAGE",
            "PERCENTAGE_ABSOLUTE",
            "PERCENTAGE_RELATIVE"
        ))

        /**
         * Matching is exact on the whole string, so "PERCENTAGE" returns PERCENTAGE and never one
         * of the _ABSOLUTE or _RELATIVE variants.
         */
        fun fromRawValue(rawValue: String): PreferencesUnitChoice {
            return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
