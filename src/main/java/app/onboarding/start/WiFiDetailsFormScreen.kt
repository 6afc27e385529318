/*
 * Shows the Wi-Fi details form in a branded scaffold and sends its input to a device-management
 * view model as WiFiDetailsEvent values. The view model factory comes from a composition local,
 * and the collected view state drives the screen. The form renders only while the child state is
 * WiFiDetails. A blocking dialog handles disconnection by sending ConnectionLostAcknowledged and
 * then calling onBack, while reaching ConnectedStatus calls onSuccess.
 */
package app.onboarding.start

import app.analytics4.AnalyticsScreen as Screen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import devicemanagement2.BrandingScaffold
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner as currentViewModelStoreOwner
import app.mvi.viewModelFactory
import app.ble.ConnectionStatus
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import app.devicemanagement.AlertViewConfiguration
import devicemanagement.DeviceManagementChildViewState
import app.devicemanagement.DeviceManagementViewState
import app.devicemanagement.DeviceManagementWiFiDetailsViewModel
import app.devicemanagement.WiFiDetailsAction
import app.devicemanagement.WiFiDetailsEvent
import app.devicemanagement.WiFiDetailsViewState as WiFiState
import app.devicemanagement.showWiFiDetails
import coral.ui.CloseIconLink as NavCloseButton
import app.onboarding.start.WiFiDetailsFormStrings as Strings

/**
 * Home Mini Wi-Fi details form screen.
 * Creates [DeviceManagementWiFiDetailsViewModel] through its factory for [analyticsScreen].
 */
@Composable
fun WiFiDetailsFormScreen(
    analyticsScreen: Screen,
    onSuccess: () -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    // Builds the view model for this screen's analytics context; the device type string is fixed,
    // so only analyticsScreen varies between calls.
    val createViewModel = { factory: DeviceManagementWiFiDetailsViewModel.Factory ->
        factory.create(
            analyticsScreen = analyticsScreen,
            analyticsDeviceType = "home_mini",
        )
    }

    // The factory comes from the composition's factory store; the view model is scoped to the current owner.
    val key = DeviceManagementWiFiDetailsViewModel.Factory::class.qualifiedName
    // Through rememberUpdatedState, the read inside remember below sees the newest lambda, but
    // remember evaluates it only on first composition.
    val currentCreateViewModel by rememberUpdatedState(createViewModel)
    val owner = currentViewModelStoreOwner()
    // A missing factory store stops composition with IllegalStateException instead of continuing
    // without a view model.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    // The instance is built once and kept across recompositions; the cast relies on getFactory
    // returning the Factory registered for that class.
    val viewModelInstance = remember {
        currentCreateViewModel(
            factoryStore.getFactory(DeviceManagementWiFiDetailsViewModel.Factory::class.java)
                as DeviceManagementWiFiDetailsViewModel.Factory,
        )
    }
    // The factory's qualified class name is the key, and viewModelFactory wraps the instance
    // already built for this owner.
    val viewModel = androidArchitectureViewModel<WiFiDetailsEvent, DeviceManagementViewState>(key, owner, viewModelFactory(viewModelInstance, owner))

    val viewStateFlow = remember { viewModel.viewStateFlow }
    // dispatch is a bound reference to onAction, so every child callback ends up in the view
    // model.
    val (state, dispatch) = viewStateFlow.collectAsState().value to viewModel::onAction

    DisconnectionMessage(
        showDisconnection = state.showDisconnection,
        onClick = {
            dispatch(WiFiDetailsEvent.ConnectionLostAcknowledged)
            onBack()
        },
    )

    // Any other child state renders nothing here, though the disconnection dialog above can still
    // appear.
    when (val childViewState = state.childViewState) {
        is DeviceManagementChildViewState.WiFiDetails -> {
            val wifiState = childViewState.state

            // Keyed on connectivityState, the effect restarts only when that value changes, so
            // onSuccess runs once per change into ConnectedStatus rather than on every
            // recomposition.
            LaunchedEffect(wifiState.connectivityState) {
                if (wifiState.connectivityState == ConnectionStatus.ConnectedStatus) {
                    onSuccess()
                }
            }

            WiFiDetailsFormRebuildScreenContent(
                state = wifiState,
                dispatch = dispatch,
                onClose = onClose,
            )
        }
    }
}

@Composable
private fun DisconnectionMessage(
    showDisconnection: Boolean,
    onClick: () -> Unit,
) {
    // Back press and outside taps are both disabled and there is no dismiss button, so the
    // affirmative button is the only way to close it.
    CoralDialog(
        visible = showDisconnection,
        title = stringResource(Strings.disconnectionTitle),
        message = stringResource(Strings.disconnectionMessage),
        affirmativeButton = CoralButton(
            text = stringResource(Strings.disconnectionButton),
            onClick = { onClick() },
        ),
        dismissButton = null,
        dialogProperties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {}
}

@Composable
private fun WiFiDetailsFormRebuildScreenContent(
    state: WiFiState,
    dispatch: (WiFiDetailsEvent) -> Unit,
    onClose: () -> Unit,
) {
    BrandingScaffold(
        navigationButton = {
            NavCloseButton(
                onClose = onClose,
            )
        },
    ) {
        val alert = AlertViewConfiguration(
            title = stringResource(Strings.alertTitle),
            ssidAlertBodyText = stringResource(Strings.alertBody),
        )

        // Each form callback is wrapped in WiFiFormAction, except the connect request, which goes
        // out as its own ConnectWiFi event carrying ssid and password.
        showWiFiDetails(
            alert,
            state,
            onSSIDAlertAcknowledged = {
                dispatch(WiFiDetailsEvent.WiFiFormAction(WiFiDetailsAction.SSIDAlertAcknowledged))
            },
            onSSIDFieldTapped = {
                dispatch(WiFiDetailsEvent.WiFiFormAction(WiFiDetailsAction.SSIDFieldTapped))
            },
            onPasswordUpdated = { newPassword ->
                dispatch(WiFiDetailsEvent.WiFiFormAction(WiFiDetailsAction.PasswordUpdated(newPassword)))
            },
            onConnectWiFi = { ssid, password ->
                dispatch(WiFiDetailsEvent.ConnectWiFi(ssid, password))
            },
        )
    }
}
