/*
 * Maps a raw, possibly null reason code to a reason that is never null.
 */
package loyaltypoints

interface PointsReasonMapper {
    fun mapReason(reason: String?): LoyaltyPointsEvent.LoyaltyPointsReason
}
