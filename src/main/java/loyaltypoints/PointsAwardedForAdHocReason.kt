/*
 * Reason produced for code POINTS_AWARDED_FOR_AD_HOC_REASON, matched ignoring case.
 */
package loyaltypoints

data object PointsAwardedForAdHocReason : LoyaltyPointsEvent.LoyaltyPointsReason
