/*
 * Models two navigation targets: sharing carries the referral URL, and EldaRia carries the
 * account.
 */
package referral2

import account.model.Account

sealed class NavigationState {
    data class ShareReferral(val referralUrl: String) : NavigationState()
    data class EldaRia(val account: Account) : NavigationState()
}
