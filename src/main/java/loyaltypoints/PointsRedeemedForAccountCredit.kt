/*
 * Reason produced for code POINTS_REDEEMED_FOR_ACCOUNT_CREDIT, matched ignoring case.
 */
package loyaltypoints

data object PointsRedeemedForAccountCredit : LoyaltyPointsEvent.LoyaltyPointsReason
