package app.dashboard

import telnonix.CtaType

sealed class DashboardEvent {

    data object Refresh : DashboardEvent()

    data object NavigationFinished : DashboardEvent()

    /**
     * Wraps any DashboardAction, so all action types reach the handler through one event.
     */
    data class ItemActionInvoked(val payload: DashboardAction) : DashboardEvent()

    data class DynamicCardClicked(val cta: CtaType) : DashboardEvent()

    data class DynamicCardViewed(val cardName: String?) : DashboardEvent()

    data class DynamicCardError(val e: Throwable) : DashboardEvent()
}
