/*
 * Singleton loyalty points reason without data; toString yields OctoAssistFundDonation.
 */
package rewardtypes

import loyaltypoints.LoyaltyPointsEvent.LoyaltyPointsReason

internal data object OctoAssistFundDonation : LoyaltyPointsReason
