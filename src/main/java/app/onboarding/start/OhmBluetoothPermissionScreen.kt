/*
 * Composes the OHM Bluetooth-permission setup step. It first builds an analytics screen view model
 * from the AnalyticsScreenViewModel.Factory held in the composition-local factory store, scoped to
 * the navigation back-stack owner, and subscribes to its view state. It then renders the legacy
 * permission screen and forwards each of its four outcomes to the ChangeWifiNavigator. Composition
 * throws if no factory store is provided.
 */
package app.onboarding.start

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsScreenViewModel
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.defaultViewModelFactories
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation18.ChangeWifiNavigator
import app.permission3.LegacyOHMBluetoothPermissionScreen

@Composable
fun bluetoothPermissionScreen(navigator: ChangeWifiNavigator) {
    val createViewModel = ::createBluetoothViewModel
    val key = AnalyticsScreenViewModel.Factory::class.qualifiedName
    val currentCreateViewModel = rememberUpdatedState(createViewModel)
    val owner = navBackStackViewModelStoreOwner()
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    // The analytics model is created once from the factory registered in the store
    val model = remember {
        val factory = factoryStore.get(AnalyticsScreenViewModel.Factory::class.java)
        val create = viewModelFactory(currentCreateViewModel)
        // The cast throws ClassCastException if the store returns an object of another type for
        // this class key.
        create(factory as AnalyticsScreenViewModel.Factory)
    }
    val vm = androidArchitectureViewModel(key, owner, defaultViewModelFactories(model, owner))
    val viewState = remember { vm.viewState }.collectAsState().value
    Pair(viewState, vm::onAction)

    // The callbacks are positional (next, deny, skip, device list), so reordering them rewires
    // navigation.
    LegacyOHMBluetoothPermissionScreen(
        { navigator.goToNextScreen() },
        { navigator.goToDenyScreen() },
        { navigator.goToSkipScreen() },
        { navigator.goToDeviceListScreen() },
    )
}

/**
 * Tags the model with the Bluetooth-permission setup screen identifier for analytics.
 */
private fun createBluetoothViewModel(factory: AnalyticsScreenViewModel.Factory) =
    factory.create(Screen.OHMSetupBluetoothPermission)
