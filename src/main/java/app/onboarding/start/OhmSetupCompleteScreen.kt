/*
 * Composes the OHM setup-success step. It creates an analytics view model tagged OHMSetupSuccess
 * from the factory store, scoped to the back-stack owner, and collects its view state. It then
 * shows the shared setup-complete screen for OHM devices, whose only exit leads home.
 */
package app.onboarding.start

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsScreenViewModel
import app.devices2.DeviceType
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.defaultViewModelFactories
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation18.ChangeWifiNavigator
import smartdevice.setupcomplete.SmartDeviceSetupCompleteScreen

@Composable
fun setupCompleteScreen(navigator: ChangeWifiNavigator) {
    val createViewModel = ::createSetupCompleteViewModel
    val key = AnalyticsScreenViewModel.Factory::class.qualifiedName
    // rememberUpdatedState keeps the latest function reference, so the once-only remember block
    // reads its current value.
    val currentCreateViewModel = rememberUpdatedState(createViewModel)
    val owner = navBackStackViewModelStoreOwner()
    // Composing this screen without a provided factory store fails here.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    // The analytics model is created once from the factory registered in the store
    val model = remember {
        val factory = factoryStore.get(AnalyticsScreenViewModel.Factory::class.java)
        val create = viewModelFactory(currentCreateViewModel)
        create(factory as AnalyticsScreenViewModel.Factory)
    }
    // The factory's qualified class name is the key, with the model and owner supplying the
    // default factories.
    val vm = androidArchitectureViewModel(key, owner, defaultViewModelFactories(model, owner))
    val viewState = remember { vm.viewState }.collectAsState().value
    Pair(viewState, vm::onAction)

    SmartDeviceSetupCompleteScreen(DeviceType.OHM) { navigator.navigateToHome() }
}

/**
 * Identifies this screen as the OHM setup-success screen in analytics.
 */
private fun createSetupCompleteViewModel(factory: AnalyticsScreenViewModel.Factory) =
    factory.create(Screen.OHMSetupSuccess)
