/*
 * A referral link with its display form, optional reward amounts and an optional loyalty bonus.
 */
package referral

import app.money2.Money

data class ActiveReferrals(
    val referralUrl: String,
    val referralDisplayUrl: String,
    val referralShareAmount: Money?,
    val referrerAmount: Money?,
    val referredAmount: Money?,
    val loyaltyPointsBonus: Int?,
)
