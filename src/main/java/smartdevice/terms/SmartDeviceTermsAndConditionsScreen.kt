/*
 * Shows the smart device terms screen with the given strings and wires its two navigation
 * callbacks, after obtaining an analytics view model for the screen from a factory store and a
 * store owner scoped to the navigation back stack entry. A missing factory store fails at once
 * with IllegalStateException.
 */
package smartdevice.terms

import app.agreement.AgreementScreen
import app.analytics4.AnalyticsScreen
import app.analytics4.AnalyticsScreenViewModel
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.defaultViewModelFactories
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation18.NavigationActions
import app.navigator.goBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * Displays the smart device terms and conditions and reports the analytics screen.
 */
@Composable
fun SmartDeviceTermsAndConditionsScreen(
    navigator: NavigationActions,
    analyticsScreen: AnalyticsScreen,
    agreementStrings: AgreementStrings
) {
    // Rebuilt only when analyticsScreen changes; rememberUpdatedState below keeps the newest
    // lambda reachable from the once-remembered factory call.
    val createViewModel = remember(analyticsScreen) {
        { factory: AnalyticsScreenViewModel.Factory -> factory.create(analyticsScreen) }
    }
    // The Factory class's qualified name keys the view model in the store owner, so the same key
    // on the same back stack entry returns the same instance.
    val viewModelKey = AnalyticsScreenViewModel.Factory::class.qualifiedName
    val currentCreateViewModel = rememberUpdatedState(createViewModel)
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    // The view model is created once from the factory registered for its type
    val composeViewModel = remember {
        // The cast fails with ClassCastException if the store registered something else for this
        // class.
        val factory = factoryStore.getFactory(AnalyticsScreenViewModel.Factory::class.java)
        viewModelFactory(currentCreateViewModel).invoke(factory as AnalyticsScreenViewModel.Factory)
    }
    val viewModel = androidArchitectureViewModel(
        viewModelKey,
        viewModelStoreOwner,
        defaultViewModelFactories(composeViewModel, viewModelStoreOwner)
    )
    val state = remember { viewModel.state }.collectAsState().value
    val actionHandler = remember(viewModel) { viewModel::onAction }

    // The button triggers navigateBack while the top bar's navigation button uses goBack; both
    // lambdas are recreated only when navigator changes.
    AgreementScreen(
        title = agreementStrings.title,
        body = agreementStrings.body,
        buttonTitle = agreementStrings.buttonLabel,
        onButtonClicked = remember(navigator) { { navigator.navigateBack() } },
        onNavigationButtonClicked = remember(navigator) { { navigator.goBack() } }
    )
}
