/*
 * Turns a raw ledger reason code into a reason object. A client-supplied mapper gets the first
 * say, and a fixed table of known codes is the fallback.
 */
package loyaltypoints

open class DefaultPointsReasonMapper(
    private val clientLoyaltyPointsReasonMapper: ClientLoyaltyPointsReasonMapper?
) : PointsReasonMapper {
    override fun mapReason(reason: String?): LoyaltyPointsEvent.LoyaltyPointsReason {
        // A non-null client result wins; a null result, or no client, falls through to the table.
        clientLoyaltyPointsReasonMapper?.mapReason(reason)?.let { return it }

        // A null code yields Unknown with empty text.
        return reason?.let {
            // Matching ignores case, so "points_awarded_for_account_action" maps to
            // PointsAwardedForAccountAction. Unknown codes keep their case and have underscores
            // replaced by spaces, so "BONUS_DAY" becomes Unknown("BONUS DAY").
            when (it.uppercase()) {
                "POINTS_AWARDED_FOR_AD_HOC_REASON" -> PointsAwardedForAdHocReason
                "POINTS_AWARDED_FOR_ACCOUNT_REFERRAL" -> PointsAwardedForAccountReferral
                "POINTS_AWARDED_FOR_ACCOUNT_ACTION" -> PointsAwardedForAccountAction
                "POINTS_REDEEMED_FOR_ACCOUNT_CREDIT" -> PointsRedeemedForAccountCredit
                "POINTS_TRANSFERRED_BETWEEN_USERS" -> PointsTransferredBetweenUsers
                "POINTS_DEDUCTED_FOR_AD_HOC_REASON" -> PointsDeductedForAdHocReason
                else -> LoyaltyPointsEvent.LoyaltyPointsReason.Unknown(
                    it
                        .replace("_", " ")
                )
            }
        } ?: LoyaltyPointsEvent.LoyaltyPointsReason.Unknown("")
    }
}
