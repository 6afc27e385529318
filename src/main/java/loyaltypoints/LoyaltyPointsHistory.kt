package loyaltypoints

/**
 * The account's points events, in the order the backend returned them.
 */
data class LoyaltyPointsHistory(
    val events: List<LoyaltyPointsEvent>,
)
