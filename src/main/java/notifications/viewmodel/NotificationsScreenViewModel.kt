/*
 * Declares the notifications screen's view model contract: the events the UI sends, the navigation
 * target and the state it renders. The composable viewState override passes the event flow,
 * analytics provider and explainer provider to a viewState overload, which turns events into
 * ViewState values.
 */
package notifications.viewmodel

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.mvi.ComposeViewModel
import kotlinx.coroutines.flow.Flow
import notification.explainer.ItemsFlowProvider
import notification2.Notification2

class NotificationsScreenViewModel(
    private val analyticsProvider: AnalyticsProvider,
    private val getNotificationTypeExplainers: ItemsFlowProvider,
) : ComposeViewModel<
        NotificationsScreenViewModel.ViewEvent,
        NotificationsScreenViewModel.ViewState,
        >() {

    /*
	│─────────────────────
	│ Events
	│─────────────────────
	*/

    sealed class ViewEvent {
        /**
         * Reports the notification authorisation check as two flags: whether a status has been
         * determined, and whether it is denied.
         */
        data class DidDetermineAuthorisationStatus(
            val hasDeterminedStatus: Boolean,
            val isDenied: Boolean,
        ) : ViewEvent()

        data object ToggleTapped : ViewEvent()
        data object NavigationHandled : ViewEvent()
        data object TurnOnNotificationsTapped : ViewEvent()
        data object TurnOnNotificationsHandled : ViewEvent()
        data object GoToSettingsAlertCancelled : ViewEvent()
        data object GoToSettingsAlertConfirmed : ViewEvent()
    }

    /*
	│─────────────────────
	│ Navigation
	│─────────────────────
	*/

    sealed class NavigationState {
        /**
         * This is the only NavigationState. Because navigationState is nullable, null is the other
         * possible case.
         */
        data object SystemSettings : NavigationState()
    }

    /*
	│─────────────────────
	│ Models
	│─────────────────────
	*/

    data class ViewState(
        val navigationState: NavigationState?,
        val notificationTypes: List<Notification2>,
        val isToggleEnabled: Boolean,
        val isToggleVisible: Boolean,
        val shouldRequestPermission: Boolean,
        val shouldDisplaySettingsAlert: Boolean,
    )

    @Composable
    override fun viewState(events: Flow<ViewEvent>) =
        viewState(
            viewEvents = events,
            analyticsProvider = analyticsProvider,
            notificationTypeExplainers = getNotificationTypeExplainers,
        )
}
