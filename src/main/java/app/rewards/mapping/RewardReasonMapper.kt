/*
 * Maps loyalty point reason strings to reason objects, one string for each object, for the client
 * loyalty points mapper interface.
 */
package app.rewards.mapping

import loyaltypoints.ClientLoyaltyPointsReasonMapper
import loyaltypoints.LoyaltyPointsEvent.LoyaltyPointsReason
import rewardtypes.AdHocCredit
import rewardtypes.AdHocDeduction
import rewardtypes.BusinessRenewalCredit
import rewardtypes.CharityDonation
import rewardtypes.GreenerDaysReward
import rewardtypes.OctoAssistFundDonation
import rewardtypes.OctoPointsConversion
import rewardtypes.DalvozaJoiningBonus
import rewardtypes.DalvozaRewardRedeemed
import rewardtypes.DalvozaRewardRefund
import rewardtypes.ZenvoLorAwardedForIneligibility
import rewardtypes.ZenvoLorReward
import rewardtypes.FendaDexSpin

/**
 * Holds no state, so each call depends only on its argument.
 */
class RewardReasonMapper : ClientLoyaltyPointsReasonMapper {
    /**
     * Only case is normalised, so surrounding spaces or other spellings give null, and a new
     * server reason needs its own branch here. Kotlin's uppercase() uses the invariant locale, so
     * matching does not change with the device language. Some keys differ from their objects'
     * names; for example, SAVING_SESSIONS_REWARD maps to ZenvoLorReward.
     */
    override fun mapReason(reason: String?): LoyaltyPointsReason? {
        // Input is uppercased first, so matching ignores case: "dalvoza_reward" gives
        // DalvozaRewardRedeemed. Null or unrecognised reasons give null instead of throwing.
        return when (reason?.uppercase()) {
            "DALVOZA_JOINING_BONUS" -> DalvozaJoiningBonus
            "DALVOZA_REWARD" -> DalvozaRewardRedeemed
            "DALVOZA_REWARD_REFUND" -> DalvozaRewardRefund
            "SAVING_SESSIONS_REWARD" -> ZenvoLorReward
            "SAVING_SESSIONS_EVENT_INELIGIBILITY_REWARD" -> ZenvoLorAwardedForIneligibility
            "WHEEL_OF_FORTUNE_SPIN" -> FendaDexSpin
            "CHARITY_DONATION" -> CharityDonation
            "AD_HOC_CREDIT" -> AdHocCredit
            "AD_HOC_DEDUCTION" -> AdHocDeduction
            "BUSINESS_RENEWAL_CREDIT" -> BusinessRenewalCredit
            "OCTO_POINTS_CONVERSION" -> OctoPointsConversion
            "GREENER_DAYS_REWARD" -> GreenerDaysReward
            "OCTO_ASSIST_FUND_DONATION" -> OctoAssistFundDonation

            else -> null
        }
    }
}
