/*
 * Suspend function object taking a CoroutineScope that it never uses; it works only through two
 * shared Compose states and a caller-supplied block.
 */
package callano.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import callano.viewmodel.DevicesScreenViewModel.Navigation

// Consumes a pending device-onboarding navigation before running the block.
private class DevicesNetworkStateSuspendLambda(
  private val navigation: MutableState<Navigation?>,
  private val showOnboarding: MutableState<Boolean>,
  private val block: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (navigation.value is Navigation.ShowFentaNiaDeviceOnboarding) {
      showOnboarding.value = true
      // Clearing the navigation after raising the flag keeps later invocations from raising it
      // again unless the navigation is set anew.
      navigation.value = null
    }

    block()
  }
}
