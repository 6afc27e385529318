/*
 * Referral link and display text, with nullable reward amounts and loyalty points bonus.
 */
package energy.octopus.network.model

import app.money2.Money

data class ActiveReferrals(
    val referralUrl: String,
    val referralDisplayUrl: String,
    val referralShareAmount: Money?,
    val referrerAmount: Money?,
    val referredAmount: Money?,
    val loyaltyPointsBonus: Int?,
)
