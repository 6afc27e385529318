/*
 * Sorts ActiveReferrals into a ReferralSplit variant, using which amounts and bonus are present
 * and whether the two party amounts differ. The first matching branch wins, so order matters.
 */
package referral

internal fun ActiveReferrals.toReferralState(): ReferralSplit? {
    // True only when both party amounts exist and differ; 10 and 20 gives true, 10 and 10 gives
    // false.
    val isAmountsSplit = referrerAmount != null && referredAmount != null && referrerAmount != referredAmount
    return when {
        referrerAmount != null && referredAmount != null && loyaltyPointsBonus != null && isAmountsSplit -> {
            ReferralSplit.LoyaltyPointsUnevenlySplit(
                referralUrl = referralUrl,
                referralDisplayUrl = referralDisplayUrl,
                loyaltyPointBonus = loyaltyPointsBonus,
                referrerAmount = referrerAmount,
                referredAmount = referredAmount,
            )
        }
        // Needs a shared amount and a bonus, with amounts not split.
        referralShareAmount != null && loyaltyPointsBonus != null && !isAmountsSplit -> {
            ReferralSplit.LoyaltyPointsEvenlySplit(
                referralUrl = referralUrl,
                referralDisplayUrl = referralDisplayUrl,
                loyaltyPointBonus = loyaltyPointsBonus,
                sharedAmount = referralShareAmount,
            )
        }
        // Reached here only without a bonus, since any split with a bonus was taken by the first
        // branch.
        referrerAmount != null && referredAmount != null && isAmountsSplit -> {
            ReferralSplit.UnevenlySplit(
                referralUrl = referralUrl,
                referralDisplayUrl = referralDisplayUrl,
                referrerAmount = referrerAmount,
                referredAmount = referredAmount
            )
        }
        // Reached only with no bonus and no split; any other case was already matched. Otherwise
        // the result is null.
        referralShareAmount != null -> {
            ReferralSplit.EvenlySplit(
                referralUrl = referralUrl,
                referralDisplayUrl = referralDisplayUrl,
                sharedAmount = referralShareAmount
            )
        }
        else -> null
    }
}
