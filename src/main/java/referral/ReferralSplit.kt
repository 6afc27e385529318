package referral

import app.money2.Money

/**
 * Represents referral reward splits between the user and referrer.
 */
sealed interface ReferralSplit {
    /**
     * Represents that both new and old customers will receive the same amount.
     */
    data class EvenlySplit(
        override val referralUrl: String,
        val referralDisplayUrl: String,
        val sharedAmount: Money,
    ) : ReferralSplit

    /**
     * Represents that the referrer and referred will receive some loyalty points bonus and the same amount.
     */
    data class LoyaltyPointsEvenlySplit(
        override val referralUrl: String,
        val referralDisplayUrl: String,
        val loyaltyPointBonus: Int,
        val sharedAmount: Money,
    ) : ReferralSplit

    /**
     * Represents that the referrer and referred will receive some loyalty points bonus and differing amounts.
     */
    data class LoyaltyPointsUnevenlySplit(
        override val referralUrl: String,
        val referralDisplayUrl: String,
        val loyaltyPointBonus: Int,
        val referrerAmount: Money,
        val referredAmount: Money,
    ) : ReferralSplit

    /**
     * Represents that the referrer and referred will receive differing amounts.
     */
    data class UnevenlySplit(
        override val referralUrl: String,
        val referralDisplayUrl: String,
        val referrerAmount: Money,
        val referredAmount: Money,
    ) : ReferralSplit

    /**
     * Every variant exposes referralUrl through this interface, so callers can read it without
     * matching on the variant. The display URL, the amounts and any loyalty bonus must be read
     * from the specific variant. Even variants carry one sharedAmount, and uneven ones carry
     * separate referrer and referred amounts.
     */
    val referralUrl: String
}
