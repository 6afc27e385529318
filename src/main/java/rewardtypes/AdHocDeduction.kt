/*
 * Singleton loyalty points reason holding no data; toString yields AdHocDeduction.
 */
package rewardtypes

import loyaltypoints.LoyaltyPointsEvent.LoyaltyPointsReason

internal data object AdHocDeduction : LoyaltyPointsReason
