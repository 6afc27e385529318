/*
 * Builds an analytics screen view model for the location permission step and tags it with
 * `OHMSetupLocationPermission`. The view model comes from a factory taken from the composition and
 * is tied to the back stack entry. The legacy location permission step is then shown, with
 * `navigator` actions bound to its back, next, settings and close callbacks.
 */
package app.onboarding.start

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsScreenViewModel
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation18.ChangeWifiNavigator
import app.onboarding.start.OhmLocationPermissionStep as LegacyOHMLocationPermissionScreen

@Composable
fun OHMSetupLocationPermissionScreen(
  navigator: ChangeWifiNavigator,
) {
  val createViewModel = { factory: AnalyticsScreenViewModel.Factory ->
    factory.create(analyticsScreen = Screen.OHMSetupLocationPermission)
  }
  val key = AnalyticsScreenViewModel.Factory::class.qualifiedName
  // The `remember` block below runs only once, and it reads the newest creator through this state.
  val currentCreateViewModel by rememberUpdatedState(createViewModel)
  val owner = navBackStackViewModelStoreOwner()
  // This throws unless an ancestor provides `LocalComposeViewModelFactoryStore`.
  val factoryStore = LocalComposeViewModelFactoryStore.current
    ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
  // The view model is created once for this composition; the cast fails if the store returns a
  // factory of another type.
  val instance = remember {
    val factory = factoryStore.getFactory(AnalyticsScreenViewModel.Factory::class.java)
    currentCreateViewModel(factory as AnalyticsScreenViewModel.Factory)
  }
  val viewModel = androidArchitectureViewModel(key, owner, viewModelFactory(instance, owner))
  val viewStateFlow = remember { viewModel.viewState }

  // The view state and dispatcher are not used by this screen.
  Pair(viewStateFlow.collectAsState().value, viewModel::onAction)

  // Back goes home here rather than one screen back.
  LegacyOHMLocationPermissionScreen(
    onBack = remember(navigator) { { navigator.goHome() } },
    onNext = remember(navigator) { { navigator.goToNextScreen() } },
    onOpenSettings = { navigator.goToSettings() },
    onClose = { navigator.close() }
  )
}
