/*
 * Turns a stream of notification-screen view events into one immutable view state, using Compose
 * state instead of a reducer. Each private producer holds one remembered value and a
 * LaunchedEffect that collects the same event flow and flips that value on the events it cares
 * about. viewState calls every producer on each composition and copies their current values into
 * ViewState. Some events feed several producers, so one event can change several fields at once.
 */
package notifications.viewmodel

import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import notification.explainer.ItemsFlowProvider
import notification2.Notification2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

@Composable
private fun produceNavigationState(viewEvents: Flow<NotificationsScreenViewModel.ViewEvent>): State<NotificationsScreenViewModel.NavigationState?> {
  // Not keyed, so if a new viewEvents flow arrives the last navigation target is kept while
  // collection restarts.
  val navigationState = remember { mutableStateOf<NotificationsScreenViewModel.NavigationState?>(null) }

  // Keyed on the flow, so a new flow instance cancels the old collector and starts a fresh one.
  LaunchedEffect(viewEvents) {
    viewEvents.collect { viewEvent ->
      when (viewEvent) {
        // The same event also hides the settings alert in produceSettingsAlertState, so confirming
        // both closes the dialog and requests navigation. The target stays set until
        // NavigationHandled clears it.
        NotificationsScreenViewModel.ViewEvent.GoToSettingsAlertConfirmed -> {
          navigationState.value = NotificationsScreenViewModel.NavigationState.SystemSettings
        }
        NotificationsScreenViewModel.ViewEvent.NavigationHandled -> {
          navigationState.value = null
        }
        else -> Unit
      }
    }
  }

  return navigationState
}

@Composable
private fun produceNotificationTypes(
  notificationTypeExplainers: ItemsFlowProvider
): State<List<Notification2>> {
  // Keyed on the provider, so invoke() runs once per provider instance rather than on every
  // recomposition.
  val types = remember(notificationTypeExplainers) {
    notificationTypeExplainers.invoke()
  }
  // Shows an empty list until the flow emits its first value.
  return types.collectAsState(initial = emptyList())
}

@Composable
private fun produceRequestPermissionState(viewEvents: Flow<NotificationsScreenViewModel.ViewEvent>): State<Boolean> {
  val requestPermission = remember { mutableStateOf(false) }

  LaunchedEffect(viewEvents, requestPermission) {
    viewEvents.collect { viewEvent ->
      when (viewEvent) {
        // The same tap also sends the NotificationsEnabled analytics event in trackAnalytics. The
        // flag stays true until TurnOnNotificationsHandled resets it.
        NotificationsScreenViewModel.ViewEvent.TurnOnNotificationsTapped -> requestPermission.value = true
        NotificationsScreenViewModel.ViewEvent.TurnOnNotificationsHandled -> requestPermission.value = false
        else -> Unit
      }
    }
  }

  return requestPermission
}

@Composable
private fun produceSettingsAlertState(viewEvents: Flow<NotificationsScreenViewModel.ViewEvent>): State<Boolean> {
  val showSettingsAlert = remember { mutableStateOf(false) }

  LaunchedEffect(viewEvents, showSettingsAlert) {
    viewEvents.collect { viewEvent ->
      when (viewEvent) {
        NotificationsScreenViewModel.ViewEvent.ToggleTapped -> { showSettingsAlert.value = true }
        NotificationsScreenViewModel.ViewEvent.GoToSettingsAlertCancelled -> { showSettingsAlert.value = false }
        NotificationsScreenViewModel.ViewEvent.GoToSettingsAlertConfirmed -> { showSettingsAlert.value = false }
        else -> Unit
      }
    }
  }

  return showSettingsAlert
}

@Composable
private fun produceToggleStatusState(viewEvents: Flow<NotificationsScreenViewModel.ViewEvent>): State<Boolean> {
  val isToggleOn = remember { mutableStateOf(false) }

  LaunchedEffect(viewEvents, isToggleOn) {
    // For example, determined=true and denied=false gives on; determined=true and denied=true
    // gives off; determined=false gives off whatever isDenied holds.
    viewEvents
      .filterIsInstance<NotificationsScreenViewModel.ViewEvent.DidDetermineAuthorisationStatus>()
      .collect { authorisationStatus ->
        isToggleOn.value = authorisationStatus.hasDeterminedStatus && !authorisationStatus.isDenied
      }
  }

  return isToggleOn
}

@Composable
private fun produceToggleVisibilityState(viewEvents: Flow<NotificationsScreenViewModel.ViewEvent>): State<Boolean> {
  val isToggleVisible = remember { mutableStateOf(false) }

  LaunchedEffect(viewEvents, isToggleVisible) {
    // An undetermined status hides the toggle, and produceToggleStatusState also keeps it off in
    // that case.
    viewEvents
      .filterIsInstance<NotificationsScreenViewModel.ViewEvent.DidDetermineAuthorisationStatus>()
      .collect { isToggleVisible.value = it.hasDeterminedStatus }
  }

  return isToggleVisible
}

@Composable
private fun trackAnalytics(viewEvents: Flow<NotificationsScreenViewModel.ViewEvent>, analyticsProvider: AnalyticsProvider) {
  // The screen is tracked from within the platform lifecycle's repeat block.
  val lifecycle = currentPlatformLifecycle()
  // Keyed on the lifecycle object, so a different lifecycle restarts the screen-tracking loop.
  LaunchedEffect(lifecycle) {
    lifecycle.repeat {
      analyticsProvider.trackScreen(AnalyticsScreen.Notifications)
    }
  }

  LaunchedEffect(viewEvents) {
    viewEvents.collect { viewEvent ->
      when (viewEvent) {
        NotificationsScreenViewModel.ViewEvent.TurnOnNotificationsTapped -> analyticsProvider.sendEvent(AnalyticsEvent.NotificationsEnabled)
        else -> Unit
      }
    }
  }
}

@Composable
internal fun viewState(
    viewEvents: Flow<NotificationsScreenViewModel.ViewEvent>,
    analyticsProvider: AnalyticsProvider,
    notificationTypeExplainers: ItemsFlowProvider,
  ): NotificationsScreenViewModel.ViewState {

  // Each producer uses remember, which Compose matches by call position, so these calls must run
  // unconditionally and in the same order on every composition.
  val navigationState = produceNavigationState(viewEvents)
  val isToggleOn = produceToggleStatusState(viewEvents)
  val isToggleVisible = produceToggleVisibilityState(viewEvents)
  val requestPermission = produceRequestPermissionState(viewEvents)
  val showSettingsAlert = produceSettingsAlertState(viewEvents)
  val types = produceNotificationTypes(notificationTypeExplainers)
  trackAnalytics(viewEvents, analyticsProvider)

  // The .value reads happen during composition, so any change to a producer's state recomposes the
  // caller and builds a new ViewState.
  return NotificationsScreenViewModel.ViewState(
    navigationState = navigationState.value,
    notificationTypes = types.value,
    isToggleEnabled = isToggleOn.value,
    isToggleVisible = isToggleVisible.value,
    shouldRequestPermission = requestPermission.value,
    shouldDisplaySettingsAlert = showSettingsAlert.value,
  )
}
