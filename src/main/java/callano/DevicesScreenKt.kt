/*
 * Shows a devices screen driven by a view model's state flow, wrapped in a pull-to-refresh
 * container. The view model comes from a composition-local store and is registered against the
 * navigation back-stack owner. Its state selects a loading indicator, the loaded content or an
 * error card. Pull-to-refresh and the error card's retry both send a Refresh event. When a loaded
 * state carries a navigation target, the matching navigator callback runs, then NavigationHandled
 * is sent back to the view model.
 */
package callano

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.device.control.DeviceControlCallbacks
import app.device.control.DeviceControlRenderers
import app.energy3.LinkResult
import app.mvi.androidArchitectureViewModel
import app.mvi.defaultViewModels
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.tormevik.model.FentaNiaParams
import app.tormevik.model.FentaNiaScreens
import app.ui.actionrow.CoralButton
import app.ui.actionrow.GenericErrorCard
import app.ui.actionrow.LoadingIndicator
import garrevia.domain.CyvoNexParam
import coral.ui.SwipeRefreshBox
import callano.resources.R
import callano.viewmodel.DevicesScreenViewModel
import callano.viewmodel.DevicesScreenViewModel.Link
import callano.viewmodel.DevicesScreenViewModel.Navigation
import callano.viewmodel.DevicesScreenViewModel.ScreenEvent
import callano.viewmodel.DevicesScreenViewModel.ViewState
import uri.Uri

@Composable
fun DevicesScreen(
    devicesNavigator: DeviceControlCallbacks,
    devicesSlotUi: DeviceControlRenderers,
) {
    val backStack = navBackStackViewModelStoreOwner()
    // An ancestor must provide this composition local. If it is missing, the screen throws at once
    // rather than building a view model.
    val viewModelStore = defaultViewModels.current
        ?: throw IllegalStateException("The LocalComposeViewModelStore composition local value was null.")
    // The instance taken from the store is wrapped in a factory. It is registered on the
    // back-stack owner under the class's qualified name.
    val viewModel = androidArchitectureViewModel(
        viewModelFactory = viewModelFactory(
            viewModel = viewModelStore.getViewModel(DevicesScreenViewModel::class.java),
            viewModelStoreOwner = backStack,
        ),
        key = DevicesScreenViewModel::class.qualifiedName,
        viewModelStoreOwner = backStack,
    )
    // remember keeps the same flow object across recompositions, so collectAsState is not handed a
    // new flow each time.
    val viewState = remember { viewModel.viewStateFlow }.collectAsState().value
    val (screenViewState, onEvent) = Pair(viewState, viewModel::onAction)

    // Only the swipe gesture sets this to true. Only the effect below clears it.
    val isRefreshing = remember { mutableStateOf(false) }
    // Keyed on the state, so it reruns for each new state. Loaded or Error ends the spinner. If
    // Refresh yields Loading, the spinner stays up until a later state arrives.
    LaunchedEffect(screenViewState) {
        if (screenViewState != ViewState.Loading) {
            isRefreshing.value = false
        }
    }

    // onRefresh sends Refresh first and then shows the spinner. The spinner is not tied to the
    // view model and relies on a later non-Loading state to hide it.
    SwipeRefreshBox(
        modifier = Modifier.fillMaxWidth(),
        isRefreshing = isRefreshing.value,
        onRefresh = {
            onEvent(ScreenEvent.Refresh)
            isRefreshing.value = true
        },
    ) {
        // The when covers all three ViewState kinds, so a new kind must be handled here too.
        when (screenViewState) {
            ViewState.Loading -> {
                LoadingIndicator(modifier = Modifier.fillMaxWidth())
            }

            is ViewState.Loaded -> {
                devicesScreenLoadedContent(
                    viewState = screenViewState,
                    onEvent = onEvent,
                    devicesSlotUi = devicesSlotUi,
                )
            }

            is ViewState.Error -> ErrorView(
                screenViewState,
                onEvent,
            )
        }
    }

    // Navigation is read only from a Loaded state. Keying the effect on navigationState means an
    // unchanged target is not dispatched again on recomposition.
    if (screenViewState is ViewState.Loaded) {
        LaunchedEffect(screenViewState.navigationState) {
            handleNavigation(
                navigationState = screenViewState.navigationState,
                navigator = devicesNavigator,
                onNavigationComplete = { onEvent(ScreenEvent.NavigationHandled) },
            )
        }
    }
}

@Composable
private fun ErrorView(
    error: ViewState.Error,
    onEvent: (ScreenEvent) -> Unit,
) {
    // The Box centers the card and keeps 32dp clear on each side.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Tests use this tag to find the error card.
        GenericErrorCard(
            modifier = Modifier.testTag("devices_screen_error"),
            title = error.toErrorTitle(),
            message = error.toErrorMessage(),
            headerImage = error.headerImage(),
            action = error.button(onEvent),
        )
    }
}

/**
 * Maps each Navigation variant to one navigator call. Every branch, including null, falls through
 * to onNavigationComplete, so completion is reported even when nothing was opened.
 */
private fun handleNavigation(
    navigationState: Navigation?,
    navigator: DeviceControlCallbacks,
    onNavigationComplete: () -> Unit,
) {
    when (navigationState) {
        is Navigation.ShowDeviceDashboard -> {
            navigator.showDeviceControls(link = navigationState.link)
        }

        is Navigation.ResumeFentaNiaDeviceOnboarding -> {
            // The resume link's link string is passed as the wizard id parameter. Like the
            // ineligible screen below, it uses forward = false.
            navigator.navigateToScreen(
                screen = FentaNiaScreens.onboardingScreen,
                params = listOf(
                    CyvoNexParam(
                        FentaNiaParams.wizardIdParam,
                        navigationState.link.link,
                    ),
                ),
                forward = false,
            )
        }

        is Navigation.ShowFentaNiaDeviceOnboarding -> {
            // Passes the property id, and the state's link as the deeplink.
            navigator.closePropertyDevices(
                id = navigationState.propertyId,
                deeplink = navigationState.link,
            )
        }

        is Navigation.ShowDevicesEnableNotificationsPrompt -> {
            navigator.openPropertyDevices(
                id = navigationState.propertyId,
                deeplink = navigationState.link,
            )
        }

        is Navigation.ShowIneligibleToAddDevice -> {
            // The state's link is passed as the account number parameter.
            navigator.navigateToScreen(
                screen = FentaNiaScreens.ineligibleScreen,
                params = listOf(
                    CyvoNexParam(
                        FentaNiaParams.accountNumberParam,
                        navigationState.link,
                    ),
                ),
                forward = false,
            )
        }

        is Navigation.OpenLink -> navigator.openLink(
            link = navigationState.link.link,
            label = navigationState.link.linkLabel(),
        )

        is Navigation.ShowDeviceOnboarding -> navigator.navigateQuickAction(navigationState.link)

        is Navigation.OpenDeeplink -> navigator.openUrl(
            LinkResult(
                Uri.parse(navigationState.link),
            ),
        )

        is Navigation.DynamicCyvoNex -> {
            // This is the only navigateToScreen call here that passes forward = true. The
            // FentaNia screens above pass false.
            navigator.navigateToScreen(
                navigationState.link,
                navigationState.params,
                true,
            )
        }

        // No pending target: nothing is called here, but completion is still reported below.
        null -> Unit
    }

    // This runs after whichever branch executed, so the view model hears NavigationHandled for
    // every dispatched state.
    onNavigationComplete()
}

/**
 * The label passed to openLink is chosen per Link variant. The when must cover every Link subtype.
 */
private fun Link.linkLabel(): String = when (this) {
    is Link.Footer -> ""
}

/**
 * Returns a drawable resource id for the error card header, one per error variant.
 */
@Composable
private fun ViewState.Error.headerImage(): Int {
    return when (this) {
        ViewState.Error.NetworkError -> R.drawable.devices_error_network
        ViewState.Error.NoPropertyError -> R.drawable.devices_error_no_property
        ViewState.Error.Unknown -> R.drawable.devices_error_unknown
    }
}

/**
 * Titles are resolved with stringResource, so this must be called from composition.
 */
@Composable
private fun ViewState.Error.toErrorTitle(): String = when (this) {
    ViewState.Error.NetworkError -> stringResource(R.string.devices_error_network_title)
    ViewState.Error.NoPropertyError -> stringResource(R.string.devices_error_no_property_title)
    ViewState.Error.Unknown -> stringResource(R.string.devices_error_unknown_title)
}

/**
 * Each error variant has its own message string, matching the title mapping above.
 */
@Composable
private fun ViewState.Error.toErrorMessage(): String = when (this) {
    ViewState.Error.NetworkError -> stringResource(R.string.devices_error_network_message)
    ViewState.Error.NoPropertyError -> stringResource(R.string.devices_error_no_property_message)
    ViewState.Error.Unknown -> stringResource(R.string.devices_error_unknown_message)
}

/**
 * NetworkError and Unknown get a retry button that sends Refresh, which restarts loading.
 * NoPropertyError yields null, so the card shows no action.
 */
@Composable
private fun ViewState.Error.button(onEvent: (ScreenEvent) -> Unit) = when (this) {
    ViewState.Error.NetworkError,
    ViewState.Error.Unknown,
    -> CoralButton(text = stringResource(R.string.devices_error_retry)) {
        onEvent(ScreenEvent.Refresh)
    }
    ViewState.Error.NoPropertyError -> null
}
