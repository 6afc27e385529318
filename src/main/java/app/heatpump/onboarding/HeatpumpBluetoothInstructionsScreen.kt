/*
 * Shows the Bluetooth instruction step of heatpump setup as a button screen with the controller
 * header, title, description and illustration. Its acknowledge button goes to the permission
 * screen and its close button returns home. Before drawing, it builds an analytics view model
 * bound to the nav back stack entry. That view model comes from a factory found in the
 * composition's factory store, is tagged with the Bluetooth instruction analytics screen, and has
 * its view state collected.
 */
package app.heatpump.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsScreenViewModel
import app.ixralor.ButtonScreen
import app.ixralor.Illustration
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.lambdaOf
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import app.navigation18.AppNavigationActions
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.roundedRectangularButton
import coral.ui.closeButton

@Composable
fun HeatpumpBluetoothInstructionsScreen(navigator: AppNavigationActions) {
    // Remembered so the same lambda, which tags the view model with this step's analytics screen,
    // survives recomposition.
    val factoryProvider = remember {
        { factory: AnalyticsScreenViewModel.Factory ->
            factory.create(Screen.HeatpumpSetupBluetoothInstruction)
        }
    }
    // Resolve the analytics view model through the composition's factory store.
    val key = AnalyticsScreenViewModel.Factory::class.qualifiedName
    val currentFactoryProvider = rememberUpdatedState(factoryProvider)
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    // Fails fast when no factory store is provided higher in the composition.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    // Runs only on first composition, so the store lookup and factory creation are not repeated on
    // recomposition; the cast throws if the store returns another type.
    val createdFactory = remember {
        val storedFactory = factoryStore.getFactory(AnalyticsScreenViewModel.Factory::class.java)
        lambdaOf(currentFactoryProvider).invoke(storedFactory as AnalyticsScreenViewModel.Factory)
    }
    val viewModel = androidArchitectureViewModel(
        key,
        viewModelStoreOwner,
        viewModelFactory(createdFactory, viewModelStoreOwner),
    )
    // Keeps the flow from the first composition so that collectAsState, which recomposes on each
    // new state, keeps collecting the same instance.
    val viewStateFlow = remember { viewModel.getViewStateFlow() }
    val (state, onAction) = Pair(viewStateFlow.collectAsState().value, viewModel::onAction)
    ButtonScreen(
        title = stringResource(StringRes.bluetoothInstructionsTitle),
        content = BluetoothInstructionsSingletons.instructions,
        description = stringResource(StringRes.bluetoothInstructionsDescription),
        illustration = Illustration.StaticIllustration(DrawableRes.bluetoothInstructionsIllustration, minHeight = 210.dp),
        primaryAction = {
            val m =
                Modifier.fillMaxWidth()
            roundedRectangularButton(
                modifier = m,
                text = stringResource(StringRes.acknowledgeButtonTitle),
                size = ButtonSize.Large,
                onClick = navigator::goToBluetoothPermissionScreen,
            )
        },
        secondaryAction = {
            closeButton {
                navigator.goHome()
            }
        },
    )
}
