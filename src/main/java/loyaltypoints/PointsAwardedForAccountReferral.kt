/*
 * Reason produced for code POINTS_AWARDED_FOR_ACCOUNT_REFERRAL, matched ignoring case.
 */
package loyaltypoints

data object PointsAwardedForAccountReferral : LoyaltyPointsEvent.LoyaltyPointsReason
