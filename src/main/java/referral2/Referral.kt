/*
 * Describes a referral with a URL to share, a separate URL for display, and the wording variant to
 * show.
 */
package referral2

data class Referral(
    val url: String,
    val displayUrl: String,
    val referralText: ReferralText,
) {
    /**
     * Amounts are kept as preformatted strings, so no arithmetic or currency formatting happens
     * here.
     */
    sealed class ReferralText {
        data class Default(
            val shareAmount: String,
        ) : ReferralText()

        data class LoyaltyPoints(
            val shareAmount: String,
            val bonus: String,
        ) : ReferralText()

        data class Uneven(
            val referrerAmount: String,
            val referredAmount: String,
        ) : ReferralText()
    }
}
