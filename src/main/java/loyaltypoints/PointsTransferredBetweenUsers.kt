/*
 * Reason produced for code POINTS_TRANSFERRED_BETWEEN_USERS, matched ignoring case.
 */
package loyaltypoints

data object PointsTransferredBetweenUsers : LoyaltyPointsEvent.LoyaltyPointsReason
