/*
 * Builds a deeplink view state of Unhandled, Ignored or Handled from a flow of ParseDeepLink
 * events. The work is passed to another viewState function together with the registered handlers
 * and the analytics provider.
 */
package deeplink

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.mvi.ComposeViewModel
import com.eygraber.uri.Uri
import kotlinx.coroutines.flow.Flow

class DeeplinkViewModel(
  private val handlers: Set<DeeplinkHandler>,
  private val analyticsProvider: AnalyticsProvider,
) : ComposeViewModel<DeeplinkViewModel.DeeplinkEvent, DeeplinkViewModel.DeeplinkViewState>() {
  sealed class DeeplinkViewState {
    object Unhandled : DeeplinkViewState()
    object Ignored : DeeplinkViewState()
    /**
     * The deeplink is nullable, so a handled state may carry no link.
     */
    data class Handled(val deeplink: Uri?) : DeeplinkViewState()
  }

  sealed interface DeeplinkEvent {
    data class ParseDeepLink(val deeplink: Uri?, val source: String) : DeeplinkEvent
  }

  @Composable
  override fun viewState(
    events: Flow<DeeplinkEvent>,
  ): DeeplinkViewState {
    return viewState(events, handlers, analyticsProvider)
  }
}
