/*
 * Builds the deeplink state by calling the SupportExperience once and remembering the result,
 * which is recomputed only when a different SupportExperience instance arrives.
 */
package contactus.viewmodel

import support.SupportExperience
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.Composable

@Composable
internal fun viewState(
  events: Flow<Nothing>,
  supportExperience: SupportExperience,
): ContactDeeplinkViewModel.ViewState {
  return ContactDeeplinkViewModel.ViewState(
    navigationState = remember(supportExperience) { supportExperience() },
  )
}
