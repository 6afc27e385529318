package energy.octopus.network.model

import bf0.f_2

/**
 * Both URLs are required, but every reward field may be null and needs handling.
 */
data class ActiveReferrals(
    val referralUrl: String,
    val referralDisplayUrl: String,
    val referralShareAmount: f_2?,
    val referrerAmount: f_2?,
    val referredAmount: f_2?,
    val loyaltyPointsBonus: Int?,
)
