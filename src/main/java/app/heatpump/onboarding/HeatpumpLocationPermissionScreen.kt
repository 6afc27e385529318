/*
 * Shows the heat pump location permission step. It gets an analytics view model for that screen
 * from the composition's factory store, collects its state, and hands rendering to the legacy
 * permission screen. That screen's four callbacks map by position to navigator actions, so the
 * argument order of that call decides which button does what.
 */
package app.heatpump.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.analytics4.AnalyticsScreenViewModel
import app.analytics4.AnalyticsScreen as Screen
import app.heatpump.permissions.LegacyHeatpumpLocationPermissionScreen
import app.navigation18.AppNavigationActions
import app.mvi.ComposeViewModel
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.composeViewModel
import app.mvi.currentFunction
import app.mvi.currentViewModelStoreOwner
import app.mvi.rememberViewModelFactory

@Composable
fun HeatpumpLocationPermissionScreen(navigator: AppNavigationActions) {
    // Resolves the analytics view model through the factory store provided by the composition.
    val createViewModel: (AnalyticsScreenViewModel.Factory) -> ComposeViewModel<Any, AnalyticsScreenViewModel.ViewState> =
        { factory -> createAnalyticsViewModel(factory) }
    // The factory class's qualified name is the key under which composeViewModel stores the view
    // model for this owner.
    val key = AnalyticsScreenViewModel.Factory::class.qualifiedName
    // Keeps the creation lambda current across recompositions, while the remember block below
    // reads it only once.
    val updatedCreateViewModel = rememberUpdatedState(createViewModel)
    val owner = currentViewModelStoreOwner()
    // A missing factory store means the composition was not set up for view models, so the screen
    // fails at once instead of rendering without one.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    // This runs only on the first composition: the factory is looked up by its class and asked for
    // a view model tagged with the location permission screen.
    val viewModelInstance = remember {
        val factory = factoryStore.get(AnalyticsScreenViewModel.Factory::class.java)
        currentFunction(updatedCreateViewModel).invoke(factory as AnalyticsScreenViewModel.Factory)
    }
    val devicePermissionScreenViewModel =
        composeViewModel(key, owner, rememberViewModelFactory(viewModelInstance, owner))
    // remember keeps the same state flow across recompositions, and collectAsState recomposes this
    // screen whenever that flow emits.
    val state = remember { devicePermissionScreenViewModel.state }.collectAsState().value
    Pair(state, devicePermissionScreenViewModel::onAction)
    // By position: back goes back, dismiss closes, retry retries and continue proceeds.
    LegacyHeatpumpLocationPermissionScreen(
        { onBackAction(navigator) },
        { onDismissAction(navigator) },
        { onRetryAction(navigator) },
        { onContinueAction(navigator) }
    )
}

/**
 * Ties this view model's analytics to HeatpumpSetupLocationPermission.
 */
private fun createAnalyticsViewModel(factory: AnalyticsScreenViewModel.Factory): ComposeViewModel<Any, AnalyticsScreenViewModel.ViewState> {
    return factory.create(Screen.HeatpumpSetupLocationPermission)
}

private fun onBackAction(navigator: AppNavigationActions) {
    navigator.navigateBack()
}

private fun onDismissAction(navigator: AppNavigationActions) {
    navigator.dismiss()
}

private fun onRetryAction(navigator: AppNavigationActions) {
    navigator.retry()
}

private fun onContinueAction(navigator: AppNavigationActions) {
    navigator.proceed()
}
