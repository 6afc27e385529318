/*
 * Reason produced for code POINTS_AWARDED_FOR_ACCOUNT_ACTION, matched ignoring case.
 */
package loyaltypoints

data object PointsAwardedForAccountAction : LoyaltyPointsEvent.LoyaltyPointsReason
