/*
 * Converts the active-referral query result into ActiveReferrals, choosing the business or
 * domestic branch of the response by account type. Both branches feed one private builder, which
 * turns integer reward amounts into Money in the given currency. The builder returns null when
 * either link is missing.
 */
package referral

import app.account.models.GetActiveReferralSchemeQuery
import app.banking.AccountType
import app.money2.Currency2
import app.money2.toMoney

private fun buildActiveReferrals(
    referralUrl: String?,
    referralDisplayUrl: String?,
    combinedRewardAmount: Int?,
    referrerRewardAmount: Int?,
    referredRewardAmount: Int?,
    loyaltyPointsBonus: Int?,
    currency: Currency2,
): ActiveReferrals? {
    // A null or empty URL or display URL makes the whole result null, even when reward amounts are
    // present.
    return if (referralUrl.isNullOrEmpty() || referralDisplayUrl.isNullOrEmpty()) {
        null
    } else {
        ActiveReferrals(
            referralUrl = referralUrl,
            referralDisplayUrl = referralDisplayUrl,
            referralShareAmount = combinedRewardAmount?.toMoney(currency = currency),
            referrerAmount = referrerRewardAmount?.toMoney(currency = currency),
            referredAmount = referredRewardAmount?.toMoney(currency = currency),
            loyaltyPointsBonus = loyaltyPointsBonus,
        )
    }
}

/**
 * Reads only the business branch; a null account, activeReferral or business gives null without
 * calling the builder.
 */
fun GetActiveReferralSchemeQuery.Data.toActiveReferralsBySummary(currency: Currency2): ActiveReferrals? {
    return this
        .account
        ?.activeReferral
        ?.business
        ?.let { business ->
            buildActiveReferrals(
                referralUrl = business.referralUrl,
                referralDisplayUrl = business.referralDisplayUrl,
                combinedRewardAmount = business.combinedRewardAmount,
                referrerRewardAmount = business.referrerRewardAmount,
                referredRewardAmount = business.referredRewardAmount,
                loyaltyPointsBonus = business.loyaltyPointsBonus,
                currency = currency
            )
        }
}

/**
 * Reads only the domestic branch, with the same null handling as the business variant.
 */
fun GetActiveReferralSchemeQuery.Data.toActiveReferralsByDetails(currency: Currency2): ActiveReferrals? {
    return this
        .account
        ?.activeReferral
        ?.domestic
        ?.let { domestic ->
            buildActiveReferrals(
                referralUrl = domestic.referralUrl,
                referralDisplayUrl = domestic.referralDisplayUrl,
                combinedRewardAmount = domestic.combinedRewardAmount,
                referrerRewardAmount = domestic.referrerRewardAmount,
                referredRewardAmount = domestic.referredRewardAmount,
                loyaltyPointsBonus = domestic.loyaltyPointsBonus,
                currency = currency
            )
        }
}

/**
 * Returns null when the account or its type is missing.
 */
fun GetActiveReferralSchemeQuery.Data.toActiveReferralsByType(currency: Currency2): ActiveReferrals? {
    return this
        .account
        ?.accountType
        ?.let { accountType ->
            when (accountType) {
                AccountType.BUSINESS -> this.toActiveReferralsBySummary(currency)
                AccountType.DOMESTIC -> this.toActiveReferralsByDetails(currency)
                // These types, and UNKNOWN__, map to null without reading either branch.
                AccountType.OCCUPIER -> null
                AccountType.BUSINESS_OCCUPIER -> null
                AccountType.PORTFOLIO_LEAD -> null
                AccountType.VACANT -> null
                AccountType.BUSINESS_VACANT -> null
                // MANAGED accounts reuse the domestic branch, the same as DOMESTIC.
                AccountType.MANAGED -> this.toActiveReferralsByDetails(currency)
                AccountType.UNKNOWN__ -> null
            }
        }
}
