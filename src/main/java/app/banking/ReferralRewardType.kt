package app.banking

import com.apollographql.apollo.api.EnumType

/**
 * Lookup compares rawValue exactly and case-sensitively, so "signup_reward" gives UNKNOWN__.
 */
enum class ReferralRewardType private constructor(val rawValue: String) {
    REFERRAL_REWARD("REFERRAL_REWARD"),
    SIGNUP_REWARD("SIGNUP_REWARD"),
    PARTNER_REWARD("PARTNER_REWARD"),
    PROMO_REWARD("PROMO_REWARD"),
    LEGACY_REFERRAL("LEGACY_REFERRAL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /** The entry for [rawValue]; UNKNOWN__ when the value is not known. */
        fun safeValueOf(rawValue: String): ReferralRewardType = fromRawValue(rawValue)
        /**
         * UNKNOWN__ is left out because it is the client fallback, not a schema value.
         */
        val definition: EnumType = EnumType("ReferralSchemeTypeChoices", listOf(
"REFERRAL_REWARD",
"SIGNUP_REWARD",
"PARTNER_REWARD",
"PROMO_REWARD",
"LEGACY_REFERRAL"
))

        // Raw values this client does not know map to UNKNOWN__.
        fun fromRawValue(rawValue: String): ReferralRewardType =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__

        // Names the operations here use for the definitions above.
        val type get() = definition
    }
}
