/*
 * Shows the heat pump onboarding success step. An analytics view model for the success screen is
 * obtained from the composition's factory store and its state is collected. The shared
 * setup-complete screen is then drawn for a heat pump controller, and its only action, done,
 * navigates back.
 */
package app.heatpump.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.analytics4.AnalyticsScreenViewModel
import app.analytics4.AnalyticsScreen as Screen
import app.devices2.DeviceType
import app.navigation18.AppNavigationActions
import app.mvi.ComposeViewModel
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.composeViewModel
import app.mvi.currentFunction
import app.mvi.currentViewModelStoreOwner
import app.mvi.rememberViewModelFactory
import smartdevice.setupcomplete.SmartDeviceSetupCompleteScreen

@Composable
fun HeatpumpOnboardingCompleteScreen(navigator: AppNavigationActions) {
    // Resolves the analytics view model through the factory store provided by the composition.
    val createViewModel: (AnalyticsScreenViewModel.Factory) -> ComposeViewModel<Any, AnalyticsScreenViewModel.ViewState> =
        { factory -> createAnalyticsViewModel(factory) }
    // The view model is registered under the qualified name of the factory class.
    val key = AnalyticsScreenViewModel.Factory::class.qualifiedName
    // Holds the latest creation lambda, so the one-time remember block below calls the current
    // version.
    val updatedCreateViewModel = rememberUpdatedState(createViewModel)
    val owner = currentViewModelStoreOwner()
    // The screen cannot build its view model without this store, so a null value stops composition
    // with IllegalStateException.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    // Lookup and creation happen once per composition, and recompositions reuse the result.
    val viewModelInstance = remember {
        val factory = factoryStore.get(AnalyticsScreenViewModel.Factory::class.java)
        currentFunction(updatedCreateViewModel).invoke(factory as AnalyticsScreenViewModel.Factory)
    }
    val devicePermissionScreenViewModel =
        composeViewModel(key, owner, rememberViewModelFactory(viewModelInstance, owner))
    // The flow is remembered so collectAsState subscribes to the same flow on each recomposition.
    val state = remember { devicePermissionScreenViewModel.state }.collectAsState().value
    Pair(
        state,
        devicePermissionScreenViewModel::onAction
    )
    // DeviceType.HeatpumpController selects the heat pump variant of the shared completion screen.
    SmartDeviceSetupCompleteScreen(
        DeviceType.HeatpumpController,
        { onDoneAction(navigator) }
    )
}

/**
 * Reports this screen to analytics as HeatpumpSetupSuccess.
 */
private fun createAnalyticsViewModel(factory: AnalyticsScreenViewModel.Factory): ComposeViewModel<Any, AnalyticsScreenViewModel.ViewState> {
    return factory.create(Screen.HeatpumpSetupSuccess)
}

private fun onDoneAction(navigator: AppNavigationActions) {
    navigator.navigateBack()
}
