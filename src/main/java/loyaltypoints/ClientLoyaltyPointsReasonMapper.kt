/*
 * Optional hook for reason codes; returning null defers to the built-in mapping.
 */
package loyaltypoints

interface ClientLoyaltyPointsReasonMapper {
    fun mapReason(reason: String?): LoyaltyPointsEvent.LoyaltyPointsReason?
}
