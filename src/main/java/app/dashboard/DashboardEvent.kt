/*
 * Events the dashboard reacts to. They cover refresh, navigation finishing, item actions wrapping
 * a DashboardAction payload, and card clicks, views and errors.
 */
package app.dashboard

import telnonix.CtaType

sealed class DashboardEvent {

    data object Refresh : DashboardEvent()

    data object NavigationFinished : DashboardEvent()

    data class ItemActionInvoked(val payload: DashboardAction) : DashboardEvent()

    data class CardClicked(val cta: CtaType) : DashboardEvent()

    /**
     * The card name may be null.
     */
    data class CardViewed(val cardName: String?) : DashboardEvent()

    data class CardError(val error: Throwable) : DashboardEvent()
}
