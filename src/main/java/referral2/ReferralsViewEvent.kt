/*
 * Enumerates the referral card's events, including refresh, card and EldaRia clicks, and
 * navigation completion, as DashboardActions so the dashboard can dispatch them.
 */
package referral2

import app.dashboard.DashboardAction

sealed class ReferralsViewEvent : DashboardAction {
    data object Refresh : ReferralsViewEvent()

    data object CardClicked : ReferralsViewEvent()

    data object NavigationFinished : ReferralsViewEvent()

    data object EldaRiaClicked : ReferralsViewEvent()
}
