@file:OptIn(kotlin.time.ExperimentalTime::class)

package notification.optin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.Flow
import notification.optin.SolbeNiaOverlayViewModel.ViewEvent
import notification.optin.SolbeNiaOverlayViewModel.ViewEvent.OnDismissSolbeNia
import notification.optin.SolbeNiaOverlayViewModel.ViewEvent.OnNotificationPermissionDenied
import notification.optin.SolbeNiaOverlayViewModel.ViewEvent.OnNotificationPermissionGranted
import notification.optin.SolbeNiaOverlayViewModel.ViewEvent.OnSetNotificationsClicked
import notification.optin.SolbeNiaOverlayViewModel.ViewState
import notification.optin.SolbeNiaOverlayViewModel.ViewState.MAIN
import notification.optin.SolbeNiaOverlayViewModel.ViewState.SYSTEM_PROMPT
import notificationoverlay.NotificationsOverlayRepository

/** Current time of the clock as a long timestamp. */
private fun Ol.a_2.currentMillis(): Long = a().q()

@Composable
internal fun viewState(
  events: Flow<ViewEvent>,
  clock: kotlin.time.Clock,
  notificationsOverlayRepository: NotificationsOverlayRepository,
): ViewState {
  // Survives recomposition and starts at MAIN again only after leaving composition.
  var viewState by remember { mutableStateOf(MAIN) }

  // A new events flow instance cancels this collector and starts another, keeping the current
  // state.
  LaunchedEffect(events) {
    events.collect { event ->
      when (event) {
        OnDismissSolbeNia -> {
          // Records the time only. The overlay state is left unchanged.
          notificationsOverlayRepository.setDismissedTimestamp(clock.currentMillis())
        }
        OnSetNotificationsClicked -> {
          // Writes the timestamp before moving to the system prompt, as a dismissal does.
          notificationsOverlayRepository.setDismissedTimestamp(clock.currentMillis())
          viewState = SYSTEM_PROMPT
        }
        OnNotificationPermissionGranted -> {
          // Granted and denied both end in dismiss(), and neither changes the view state.
          notificationsOverlayRepository.dismiss()
        }
        OnNotificationPermissionDenied -> {
          notificationsOverlayRepository.dismiss()
        }
      }
    }
  }

  return viewState
}
