/*
 * Shows the Bluetooth permission step of the Wi-Fi change flow and passes four navigator methods
 * in as its callbacks. Before drawing the screen, it gets an analytics view model for
 * OHMChangeWifiBluetoothPermission. That view model is built from a factory held in the
 * composition local store and is scoped to the navigation back-stack owner.
 */
package changewifi.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsScreenViewModel
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation18.SoldeLiaNavigator
import app.permission3.LegacyOHMBluetoothPermissionScreen

@Composable
fun BluetoothPermissionScreen(navigator: SoldeLiaNavigator) {
    // Creates the analytics view model for this screen; its state and actions are not used here.
    val createViewModel = { factory: AnalyticsScreenViewModel.Factory ->
        factory.create(Screen.OHMChangeWifiBluetoothPermission)
    }
    // The view model is stored under the factory's fully qualified class name inside the
    // back-stack owner.
    val key = AnalyticsScreenViewModel.Factory::class.qualifiedName
    val currentCreateViewModel = rememberUpdatedState(createViewModel)
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    // Because remember has no keys, the factory lookup and create run only on first composition;
    // rememberUpdatedState makes that call use the latest lambda. The cast throws if the store
    // returns null or another type.
    val initialViewModel = remember {
        val factory = factoryStore.get(AnalyticsScreenViewModel.Factory::class.java)
        currentCreateViewModel.value(factory as AnalyticsScreenViewModel.Factory)
    }
    val viewModel = androidArchitectureViewModel(
        key,
        viewModelStoreOwner,
        viewModelFactory(initialViewModel, viewModelStoreOwner),
    )
    val uiState = remember { viewModel.state }.collectAsState().value
    val dispatch = remember(viewModel) { viewModel::onAction }
    Pair(uiState, dispatch)

    // Allowing Bluetooth goes to openChangeWifiRetry, while the set-up action opens Wi-Fi settings
    // instead.
    LegacyOHMBluetoothPermissionScreen(
        onGoBack = navigator::goUp,
        onCancel = navigator::cancel,
        onSetUpBluetooth = navigator::openWifiSettings,
        onBluetoothAllowed = navigator::openChangeWifiRetry
    )
}
