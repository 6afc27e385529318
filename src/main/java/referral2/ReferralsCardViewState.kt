/*
 * Bundles the referral, the EldaRia flag and a navigation target, which may be null, for the
 * referrals card.
 */
package referral2

data class ReferralsCardViewState(
    val referral: Referral,
    val isEldaRiaEnabled: Boolean,
    val navigationState: NavigationState?,
)
