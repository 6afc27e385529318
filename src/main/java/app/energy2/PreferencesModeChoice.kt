package app.energy2

import M4.G_2

enum class PreferencesModeChoice(val rawValue: String) {
    CHARGE("CHARGE"),
    COOL("COOL"),
    HEAT("HEAT"),
    UNKNOWN__("UNKNOWN__");

    companion object PreferencesModeChoiceCompanion {
        val choices: G_2 = G_2("PreferencesModeChoices", arrayListOf(
            "CHARGE",
            "COOL",
            "HEAT"
        ))

        /**
         * Matching is exact and case-sensitive; "heat" or any unlisted string yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): PreferencesModeChoice {
            return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
