/*
 * A closed set of referral actions; its only case shares a referral URL.
 */
package eldaria

sealed class ReferralAction {
    data class ShareReferral(val url: String) : ReferralAction()
}
