/*
 * Singleton loyalty points reason holding no data; toString yields ZenvoLorReward.
 */
package rewardtypes

import loyaltypoints.LoyaltyPointsEvent.LoyaltyPointsReason

internal data object ZenvoLorReward : LoyaltyPointsReason
