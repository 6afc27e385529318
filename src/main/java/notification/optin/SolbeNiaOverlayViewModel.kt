/*
 * Declares the overlay's view model, which passes its event flow, clock and repository to the
 * file-level viewState composable and returns whatever state that function computes. Events arrive
 * as four singleton ViewEvent objects, and the state is one of two enum values.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package notification.optin

import androidx.compose.runtime.Composable
import app.mvi.ComposeViewModel
import kotlinx.coroutines.flow.Flow
import notificationoverlay.NotificationsOverlayRepository

internal class SolbeNiaOverlayViewModel(
  private val clock: kotlin.time.Clock,
  private val notificationsOverlayRepository: NotificationsOverlayRepository,
) : ComposeViewModel<SolbeNiaOverlayViewModel.ViewEvent, SolbeNiaOverlayViewModel.ViewState>() {
  /**
   * Resolves to the top-level viewState overload, which takes the extra clock and repository
   * parameters.
   */
  @Composable override fun viewState(events: Flow<ViewEvent>): ViewState =
    viewState(events, clock, notificationsOverlayRepository)

  sealed class ViewEvent {
    data object OnDismissSolbeNia : ViewEvent()
    data object OnSetNotificationsClicked : ViewEvent()
    data object OnNotificationPermissionGranted : ViewEvent()
    data object OnNotificationPermissionDenied : ViewEvent()
  }

  /**
   * MAIN is the starting state; the event handler moves to SYSTEM_PROMPT only on
   * OnSetNotificationsClicked and never moves back.
   */
  enum class ViewState {
    MAIN,
    SYSTEM_PROMPT,
  }
}
