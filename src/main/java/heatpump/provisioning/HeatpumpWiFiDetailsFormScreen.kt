/*
 * Shows the Wi-Fi details form used while onboarding a heat pump device and routes its outcomes to
 * the caller's callbacks. A view model comes from the composition's factory store and is kept in
 * the navigation back stack entry. Its state flow drives both a disconnection dialog and the form.
 * Every user action becomes a WiFiDetailsEvent passed to the view model's onAction. The screen
 * calls onSuccess once the reported connectivity reaches ConnectedStatus.
 */
package heatpump.provisioning

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.analytics4.AnalyticsScreen as Screen
import app.ble.ConnectionStatus
import app.devicemanagement.AlertViewConfiguration
import devicemanagement.DeviceManagementChildViewState
import app.devicemanagement.DeviceManagementWiFiDetailsViewModel
import app.devicemanagement.ShowWiFiDetails
import app.devicemanagement.WiFiDetailsAction
import app.devicemanagement.WiFiDetailsEvent
import app.devicemanagement.WiFiDetailsViewState
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.lambdaOf
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import coral.ui.closeButton
import devicemanagement.BrandingScaffold
import devicemanagement.WiFiDetailsStrings

@Composable
public fun HeatpumpWiFiDetailsFormScreen(
    onSuccess: () -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    // Fixes the screen and cameFromSource values that are passed to the factory's create call.
    val createViewModel = { factory: DeviceManagementWiFiDetailsViewModel.Factory ->
        factory.create(
            screen = Screen.OEDeviceOnboardingWiFiDetails,
            cameFromSource = "cosy",
        )
    }
    // Builds the view model from the factory registered in the composition's factory store.
    val viewModelKey = DeviceManagementWiFiDetailsViewModel.Factory::class.qualifiedName
    // The remember block below runs only once, so it reads the lambda through this holder to use
    // the latest version.
    val currentCreateViewModel = rememberUpdatedState(createViewModel)
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    // Stops with an error if no factory store has been provided higher in the composition.
    val factoryStore =
        LocalComposeViewModelFactoryStore.current
            ?: error("The LocalComposeViewModelFactoryStore composition local value was null.")
    // With no keys, the factory lookup and view model creation run only on the first composition.
    // The cast throws ClassCastException if the store returns some other type.
    val composeViewModel = remember {
        val factory = factoryStore.get(DeviceManagementWiFiDetailsViewModel.Factory::class.java)
        lambdaOf(currentCreateViewModel)(factory as DeviceManagementWiFiDetailsViewModel.Factory)
    }
    val viewModel =
        androidArchitectureViewModel(
            viewModelKey,
            viewModelStoreOwner,
            viewModelFactory(composeViewModel, viewModelStoreOwner),
        )
    // Keeps the same flow reference across recompositions so collection is not restarted.
    val stateFlow = remember { viewModel.state }
    // Each new state emission triggers recomposition. dispatchEvent is bound to the view model's
    // onAction.
    val (state, dispatchEvent) = Pair(stateFlow.collectAsState().value, viewModel::onAction)
    // Retry first sends ConnectionLostAcknowledged to the view model and then navigates back.
    DisconnectionMessage(state.showDisconnection) {
        dispatchEvent(WiFiDetailsEvent.ConnectionLostAcknowledged)
        onBack()
    }
    val child = state.childViewState
    // Any other child state draws no form, so only the dialog can appear.
    if (child is DeviceManagementChildViewState.WiFiDetails) {
        val wiFiState = child.wiFiState
        // Leaves the form once the device reports it is connected.
        LaunchedEffect(wiFiState.connectivityState) {
            // The effect restarts on every change of connectivityState. onSuccess also fires on
            // the first composition if the state is already connected.
            if (wiFiState.connectivityState == ConnectionStatus.ConnectedStatus) onSuccess()
        }
        WiFiDetailsFormRebuildScreenContent(
            wiFiState = wiFiState,
            onAction = dispatchEvent,
            onClose = onClose,
        )
    }
}

/**
 * Stateless: whether the dialog shows depends only on showDisconnection.
 */
@Composable
private fun DisconnectionMessage(
    showDisconnection: Boolean,
    onRetry: () -> Unit,
) {
    // Back press, outside taps and onDismissRequest all do nothing, so the retry button is the
    // only way to close the dialog.
    CoralDialog(
        show = showDisconnection,
        title = stringResource(WiFiDetailsStrings.disconnectionTitle),
        bodyMessage = stringResource(WiFiDetailsStrings.disconnectionBody),
        actionButton =
            CoralButton(
                text = stringResource(WiFiDetailsStrings.retryButton),
                onClick = { onRetry() },
            ),
        secondaryButton = null,
        dismissProperties =
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
        onDismissRequest = {},
    )
}

/**
 * Receives everything through wiFiState and reports back only through onAction and onClose.
 */
@Composable
private fun WiFiDetailsFormRebuildScreenContent(
    wiFiState: WiFiDetailsViewState,
    onAction: (WiFiDetailsEvent) -> Unit,
    onClose: () -> Unit,
) {
    // The close button calls onClose directly and sends no event to the view model. The form's
    // callbacks wrap their actions in WiFiFormAction, except connecting, which sends ConnectWiFi
    // with the entered SSID and password.
    BrandingScaffold(
        topBar = { closeButton(onClick = onClose) },
        content = {
            ShowWiFiDetails(
                alertViewConfiguration =
                    AlertViewConfiguration(
                        title = stringResource(WiFiDetailsStrings.ssidAlertTitle),
                        bodyMessage = stringResource(WiFiDetailsStrings.ssidAlertBody),
                    ),
                provisionState = wiFiState,
                onDefaultAclTapped = {
                    onAction(WiFiDetailsEvent.WiFiFormAction(WiFiDetailsAction.SSIDAlertAcknowledged))
                },
                onDescription1ClickActionHandler = {
                    onAction(WiFiDetailsEvent.WiFiFormAction(WiFiDetailsAction.SSIDFieldTapped))
                },
                onPasswordChanged = { password ->
                    onAction(WiFiDetailsEvent.WiFiFormAction(WiFiDetailsAction.PasswordUpdated(password)))
                },
                onProvideApClicked = { ssid, password ->
                    onAction(
                        WiFiDetailsEvent.ConnectWiFi(ssid, password),
                    )
                },
            )
        },
    )
}
