/*
 * Shows a footer whose content depends on the view model's state: a loaded state gets a message, a
 * spin-the-wheel pill button and a close button, and an unavailable state gets only a close
 * button. The view model is built once per composition for the given account and utility resource,
 * and its state is collected as Compose state. Pressing the wheel button sends SpinTheWheelPressed
 * to the view model and TorchOff to the caller's emitter. When the loaded state then carries a
 * navigation state, HandleNavigation opens the link in a web view and reports NavigationFinished
 * back to the view model.
 */
package fendadex.navigation

import account.model.Account
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.energy3.InternalLink
import app.meterreading2.MeterEvent
import app.mvi.ComposeViewModel
import app.mvi.ArchitectureComposeViewModel
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.lambdaOf
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation13.AccountNavigator
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.TextButton
import app.ui.actionrow.pillButton
import app.fendadex.FendaDexEvent
import app.fendadex.FendaDexNavigationState
import app.fendadex.FendaDexState
import app.fendadex.FendaDexViewModel
import coral.theme.CoralTheme
import utility.consumption.UtilityResource

@Composable
fun FendaDexNavigationFooter(
    account: Account,
    utilityResource: UtilityResource,
    navigator: AccountNavigator,
    actionEmitter: (MeterEvent) -> Unit,
) {
    // Rebuilt only when the account or utility resource changes, so the factory call binds the
    // view model to exactly this pair.
    val factoryLambda = remember(account, utilityResource) {
        { factory: FendaDexViewModel.Factory ->
            factory.createForAccountAndUtility(account, utilityResource)
        }
    }
    // Resolve the view model through the composition's factory store, scoped to the back stack entry.
    val key = FendaDexViewModel.Factory::class.qualifiedName
    // Keeps the newest factory lambda readable from the keyless remember below, whose block does
    // not run again on recomposition.
    val currentFactoryLambda = rememberUpdatedState(factoryLambda)
    val owner = navBackStackViewModelStoreOwner()
    // Throws IllegalStateException with this message when no ancestor has provided a factory
    // store.
    val factoryStore = checkNotNull(LocalComposeViewModelFactoryStore.current) {
        "The LocalComposeViewModelFactoryStore composition local value was null."
    }
    // With no keys, the factory is called only on first composition, so a later account or utility
    // change does not rebuild this instance.
    val viewModelInstance = remember {
        lambdaOf(currentFactoryLambda)(
            factoryStore.getFactory(FendaDexViewModel.Factory::class.java) as FendaDexViewModel.Factory
        )
    }
    // The view model is requested under the factory class's qualified name and the back stack
    // owner.
    val viewModel: ArchitectureComposeViewModel<FendaDexEvent, FendaDexState> =
        androidArchitectureViewModel(key, owner, viewModelFactory(viewModelInstance, owner))
    // Reading value makes this composable recompose on every emission of the flow, and remember
    // keeps the same flow object across recompositions.
    val state: FendaDexState = remember { viewModel.viewStateFlow }.collectAsState().value
    // A remembered method reference gives the child lambdas a stable target instead of a new one
    // on each recomposition.
    val onAction = remember(viewModel) { viewModel::onAction }
    when (state) {
        is FendaDexState.Loaded -> {
            HandleNavigation(
                navigationState = state.navigationState,
                openLink = { link, title -> navigator.openInWebView(link, title) },
                onWheelClick = { onAction(FendaDexEvent.NavigationFinished) },
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(space = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.str_1440),
                    textAlign = TextAlign.Center,
                    style = CoralTheme.typography.body,
                )

                pillButton(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.str_1441),
                    style = ButtonStyle2.Secondary,
                    icon = R.drawable.ic_spin_the_wheel,
                ) {
                    // The view model is told first, then the caller's emitter turns the torch off.
                    onAction(FendaDexEvent.SpinTheWheelPressed)
                    actionEmitter(MeterEvent.TorchOff)
                }

                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.str_1439),
                    textAlign = TextAlign.Center,
                    buttonSize = ButtonSize.Large,
                ) {
                    actionEmitter(MeterEvent.SuccessClosePressed)
                }
            }
        }

        // Offers only a close button, which emits the same SuccessClosePressed as the loaded
        // layout's close button.
        FendaDexState.Unavailable ->
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.str_1442),
                textAlign = TextAlign.Center,
                buttonSize = ButtonSize.Large,
            ) {
                actionEmitter(MeterEvent.SuccessClosePressed)
            }
    }
}

@Composable
private fun HandleNavigation(
    navigationState: FendaDexNavigationState?,
    openLink: (InternalLink, String) -> Unit,
    onWheelClick: () -> Unit,
) {
    // Resolved here because stringResource is composable and cannot be called inside the effect's
    // coroutine.
    val linkTitle = stringResource(R.string.wheel_of_fortune_link_title)
    // Keyed on the navigation state, so the effect restarts when the value changes and does not
    // run again for an equal value.
    LaunchedEffect(navigationState) {
        when (navigationState) {
            is FendaDexNavigationState.OpenSpinTheWheel ->
                openLink(navigationState.spinTheWheelLink, linkTitle)
            // Null means no navigation is pending, so nothing is opened and nothing is reported.
            null -> Unit
        }
        // This runs once per navigation state. Whenever a navigation state is present, the link is
        // opened and NavigationFinished is reported straight after it.
        if (navigationState != null) {
            onWheelClick()
        }
    }
}
