/*
 * Maps screen events onto a single nullable navigation target. A privacy-policy click or an
 * account-switch explainer click sets a destination, and the navigation-finished event clears it
 * back to null.
 */
package talletec

import androidx.compose.runtime.MutableState

internal class NavigationStateAction(
  private val navigationState: MutableState<ScreenState.NavigationState?>,
) : suspend (ScreenEvent) -> Unit {
  override suspend operator fun invoke(event: ScreenEvent) {
    // Events of any other kind fall through to the else branch and leave the current target
    // unchanged.
    when (event) {
      is ScreenEvent.NavigationFinished -> {
        navigationState.value = null
      }
      is ScreenEvent.ShowPrivacyPolicyClicked -> {
        navigationState.value = ScreenState.NavigationState.PrivacyPolicy(event.policy)
      }
      is ScreenEvent.AccountSwitchServiceExplanationClicked -> {
        navigationState.value = ScreenState.NavigationState.Explainer(
          explainer = ScreenState.Explainer.AccountSwitchService
        )
      }
      else -> {
        // These events do not affect the navigation state.
      }
    }
  }
}
