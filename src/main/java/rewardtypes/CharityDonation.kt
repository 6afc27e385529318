/*
 * Singleton loyalty points reason holding no data; toString yields CharityDonation.
 */
package rewardtypes

import loyaltypoints.LoyaltyPointsEvent.LoyaltyPointsReason

internal data object CharityDonation : LoyaltyPointsReason
