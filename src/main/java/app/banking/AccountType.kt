package app.banking

import com.apollographql.apollo.api.EnumType

enum class AccountType(val rawValue: String) {
    BUSINESS("BUSINESS"),
    DOMESTIC("DOMESTIC"),
    BUSINESS_OCCUPIER("BUSINESS_OCCUPIER"),
    OCCUPIER("OCCUPIER"),
    MANAGED("MANAGED"),
    PORTFOLIO_LEAD("PORTFOLIO_LEAD"),
    BUSINESS_VACANT("BUSINESS_VACANT"),
    VACANT("VACANT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The entry for [rawValue]; UNKNOWN__ when the value is not known. */
        fun safeValueOf(rawValue: String): AccountType = invoke(rawValue)
        // Unrecognized raw values map to UNKNOWN__
        operator fun invoke(rawValue: String): AccountType {
            // Exact, case-sensitive match, so AccountType("business") gives UNKNOWN__.
            return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
        /**
         * Lists every raw value except UNKNOWN__; update it when adding an entry.
         */
        val choices: EnumType = EnumType("AccountTypeChoices", listOf("BUSINESS", "DOMESTIC", "BUSINESS_OCCUPIER", "OCCUPIER", "MANAGED", "PORTFOLIO_LEAD", "BUSINESS_VACANT", "VACANT"))

        // Names the operations here use for the definitions above.
        val type get() = choices
    }
}
