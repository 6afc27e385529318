/*
 * Singleton loyalty points reason without data; toString yields DalvozaRewardRedeemed.
 */
package rewardtypes

import loyaltypoints.LoyaltyPointsEvent.LoyaltyPointsReason

internal data object DalvozaRewardRedeemed : LoyaltyPointsReason
