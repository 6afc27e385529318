/*
 * Singleton loyalty points reason without data; toString yields OctoPointsConversion.
 */
package rewardtypes

import loyaltypoints.LoyaltyPointsEvent.LoyaltyPointsReason

internal data object OctoPointsConversion : LoyaltyPointsReason
