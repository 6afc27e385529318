/*
 * Screen states for the referrals screen. Only NoReferrals can carry a navigation action, since
 * Loaded, Error and Loading fix it to null. Loaded and NoReferrals have internal constructors, so
 * only this module can build them.
 */
package eldaria

import referral.ReferralSplit

sealed class ViewState(open val navigationState: ReferralAction?) {
    data class Loaded internal constructor(
        val hasNextPage: Boolean,
        val isLoadingNextPage: Boolean,
        val items: List<EldaRiaListItem>,
    ) : ViewState(navigationState = null)

    data object Error : ViewState(navigationState = null)

    data object Loading : ViewState(navigationState = null)

    data class NoReferrals internal constructor(
        override val navigationState: ReferralAction?,
        val referralType: ReferralSplit,
    ) : ViewState(navigationState = navigationState)
}
