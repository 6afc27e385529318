/*
 * Reason produced for code POINTS_DEDUCTED_FOR_AD_HOC_REASON, matched ignoring case.
 */
package loyaltypoints

data object PointsDeductedForAdHocReason : LoyaltyPointsEvent.LoyaltyPointsReason
