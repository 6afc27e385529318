package loyaltypoints

import kotlinx.datetime.Instant

/**
 * Contains all the relevant fields for an individual loyalty points event.
 */
data class LoyaltyPointsEvent(
    val createdAt: Instant,
    val points: String,
    val type: LoyaltyPointsType,
    val reason: LoyaltyPointsReason
) {
    enum class LoyaltyPointsType {
        CREDIT, CHARGE
    }

    interface LoyaltyPointsReason {
        /**
         * Unrecognised code with underscores turned to spaces; empty when the code was null.
         */
        data class Unknown(val reason: String) : LoyaltyPointsReason
    }
}
