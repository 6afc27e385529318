/*
 * Renders the introduction to the Wi-Fi change flow as a ButtonScreen with a title, an
 * illustration, a description and the shared intro content, logged under the OHMChangeWifi
 * analytics screen. The analytics view model is set up the same way as on the Bluetooth permission
 * screen: a factory is taken from the composition local store, the model is created once, and it
 * is kept in the back-stack owner's store. The large button moves on to the location permission
 * screen, and the close button pops back to SoldeLia.
 */
package changewifi.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsScreenViewModel
import app.ixralor.ButtonScreen
import app.ixralor.Illustration
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import app.navigation18.SoldeLiaNavigator
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.roundedRectangularButton
import coral.ui.closeButton

@Composable
fun IntroScreen(
    navigator: SoldeLiaNavigator,
) {
    // Creates the analytics view model for this screen; its state and actions are not used here.
    val createViewModel = { factory: AnalyticsScreenViewModel.Factory ->
        factory.create(Screen.OHMChangeWifi)
    }
    val key = AnalyticsScreenViewModel.Factory::class.qualifiedName
    val currentCreateViewModel = rememberUpdatedState(createViewModel)
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    // Without a factory store no view model can be built, so composition stops here with an
    // exception.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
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

    // Takes over the system back press while this screen is composed, so back calls goBack instead
    // of the default handling.
    BackHandler(onBack = {
        navigator.goBack()
    })
    ButtonScreen(
        title = stringResource(StringRes.changeWifiIntroTitle),
        illus = Illustration.StaticIllustration(DrawableRes.changeWifiIntroIllustration),
        description = stringResource(StringRes.changeWifiIntroDescription),
        content = ChangeWifiIntroComposables.introScreenContent,
        buttonRow = {
            IntroButtons(navigator = navigator)
        },
        title2Button = {
            IntroTitle(navigator)
        }
    )
}

/**
 * Fills the title2Button slot with a large, full-width rounded button that leads to the location
 * permission step.
 */
@Composable
private fun IntroTitle(navigator: SoldeLiaNavigator) {
    roundedRectangularButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(StringRes.changeWifiIntroButton),
        size = ButtonSize.Large,
        onClick = { navigator.goToLocationPermissionScreen() }
    )
}

@Composable
private fun IntroButtons(
    navigator: SoldeLiaNavigator,
) {
    closeButton(onClick = navigator::popBackStackToSoldeLia)
}
