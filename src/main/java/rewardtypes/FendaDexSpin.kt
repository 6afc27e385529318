/*
 * Singleton loyalty points reason holding no data; toString yields FendaDexSpin.
 */
package rewardtypes

import loyaltypoints.LoyaltyPointsEvent.LoyaltyPointsReason

internal data object FendaDexSpin : LoyaltyPointsReason
