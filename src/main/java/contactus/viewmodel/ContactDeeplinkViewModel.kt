/*
 * Exposes a support Experience for the deeplink screen; it takes no events, since its event type
 * is Nothing, and hands its SupportExperience to the top-level viewState builder.
 */
package contactus.viewmodel

import support.SupportExperience
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.Composable
import app.mvi.ComposeViewModel
import faq.Experience

internal class ContactDeeplinkViewModel(
  private val supportExperience: SupportExperience
) : ComposeViewModel<Nothing, ContactDeeplinkViewModel.ViewState>() {

  @Composable
  override fun viewState(events: Flow<Nothing>): ViewState {
    return viewState(events, supportExperience)
  }

  data class ViewState(
    val navigationState: Experience?,
  )
}
