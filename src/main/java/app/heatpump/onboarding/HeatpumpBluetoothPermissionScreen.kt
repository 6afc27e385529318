/*
 * Shows the Bluetooth permission step of heatpump setup by handing off to the legacy permission
 * screen and wiring its four callbacks to navigation. First it resolves an analytics view model
 * through the composition's factory store, in the same way as the instruction step, tagged with
 * the Bluetooth permission analytics screen. It then subscribes to that view model's view state.
 */
package app.heatpump.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsScreenViewModel
import app.heatpump.permissions.LegacyHeatpumpBluetoothPermissionScreen
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.lambdaOf
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation18.AppNavigationActions

@Composable
fun HeatpumpBluetoothPermissionScreen(navigator: AppNavigationActions) {
    val factoryProvider = remember {
        { factory: AnalyticsScreenViewModel.Factory ->
            factory.create(Screen.HeatpumpSetupBluetoothPermission)
        }
    }
    // Resolve the analytics view model through the composition's factory store.
    val key = AnalyticsScreenViewModel.Factory::class.qualifiedName
    val currentFactoryProvider = rememberUpdatedState(factoryProvider)
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    // Remembered, so the factory is looked up and created only on first composition; the cast
    // throws if the stored factory is another type.
    val createdFactory = remember {
        val storedFactory = factoryStore.getFactory(AnalyticsScreenViewModel.Factory::class.java)
        lambdaOf(currentFactoryProvider).invoke(storedFactory as AnalyticsScreenViewModel.Factory)
    }
    val viewModel = androidArchitectureViewModel(
        key,
        viewModelStoreOwner,
        viewModelFactory(createdFactory, viewModelStoreOwner),
    )
    val viewStateFlow = remember { viewModel.getViewStateFlow() }
    // The view state and action handler are not used by this screen.
    Pair(viewStateFlow.collectAsState().value, viewModel::onAction)
    // The callbacks are passed by position, so their order must match the legacy screen's
    // parameters: home, permission help, pairing, then back from permission.
    LegacyHeatpumpBluetoothPermissionScreen(
        {
            navigator.goHome()
        },
        {
            navigator.showPermissionHelp()
        },
        {
            navigator.goToPairingScreen()
        },
        {
            navigator.goBackFromPermission()
        },
    )
}
