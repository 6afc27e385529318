/*
 * Hosts the charger Wi-Fi change flow for one account. A ChangeWiFiViewModel built for that
 * account supplies the view state, and ScreenContent renders whichever DeviceSetupState child that
 * state holds, inside a branded scaffold with a close button. User input and permission changes go
 * back to the view model as ChangeWiFiEvent values through dispatch. Settings, email and leaving
 * the screen go straight to the AccountNavigator through small private extension wrappers.
 */
package app.charger.changewifi

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.devicemanagement.bluetoothpermission.BluetoothPermissionsView
import app.bluetooth.OEChargerBrandingScaffold
import app.bluetooth.OEChargerDeviceSearchView
import app.bluetooth.OEChargerNoDevicesFoundView
import app.bluetooth.OEChargerWiFiDetailsView
import app.devicemanagement.bluetoothpermission.BluetoothPermissionState
import app.devicemanagement.bluetoothpermission.observeBluetoothPermissionState
import app.devicemanagement.BluetoothDeviceConnectedView
import app.devicemanagement.WiFiDetailsAction
import app.locationpermission.observeLocationPermissionState
import app.locationpermission.LocationPermissionState
import app.locationpermission.LocationPermissionsView
import app.mvi.androidArchitectureViewModel
import app.mvi.composeViewModel
import app.navigation13.AccountNavigator
import app.summary.createSummary
import app.ui.actionrow.CloseButton
import account.model.Account
import faq.Email
import faq.SmartDeviceEmailData

@Composable
fun ChangeWiFiScreen(
    navigator: AccountNavigator,
    account: Account,
) {
    // Both permission states are observed here, outside AnimatedContent, so they are ready
    // whichever child shows; only the permission branches read them.
    val locationPermissionState = observeLocationPermissionState()
    val bluetoothPermissionState = observeBluetoothPermissionState()
    val context = LocalContext.current
    // The factory receives the account, so the view model is tied to the account this screen was
    // opened with.
    val viewModel = composeViewModel { factory: ChangeWiFiViewModel.ChangeWiFiViewModelFactory ->
        factory.createViewModel(account)
    }
    // The flow and the onAction reference are remembered, so recomposition neither swaps the
    // collected flow nor hands children a new dispatch lambda; state holds only the latest
    // collected value.
    val (state, dispatch) = remember { viewModel.viewStateFlow }.collectAsState()
        .let { it.value to remember(viewModel) { viewModel::onAction } }

    OEChargerBrandingScaffold(
        navigationButton = {
            ContentBar(
                navigator = navigator,
            )
        },
        content = {
            ScreenContent(
                viewState = state,
                dispatch = dispatch,
                navigator = navigator,
                bluetoothPermissionState = bluetoothPermissionState,
                locationPermissionState = locationPermissionState,
                context = context,
            )
        },
    )
}

@Composable
private fun ContentBar(
    navigator: AccountNavigator,
) {
    // Closing goes back on the navigator.
    CloseButton(onClick = { navigator.popBackStackOnClose() })
}

@Suppress("NOTHING_TO_INLINE")
private inline fun AccountNavigator.popBackStackOnClose() {
    goBack()
}

@Suppress("NOTHING_TO_INLINE")
private inline fun AccountNavigator.navigateToStatus() {
    refresh()
}

@Suppress("NOTHING_TO_INLINE")
private inline fun AccountNavigator.navigateToSearch() {
    closeScreen()
}

@Suppress("NOTHING_TO_INLINE")
private inline fun AccountNavigator.navigateToHelp() {
    restart()
}

@Suppress("NOTHING_TO_INLINE")
private inline fun AccountNavigator.navigateToWifiList() {
    closeScreen()
}

/**
 * Builds an Email summary from the email data and the context, then hands it to the navigator's
 * sendEmail.
 */
private fun AccountNavigator.onNetworkPicked(
    context: Context,
    emailData: SmartDeviceEmailData,
) {
    sendEmail(Email.createSummary(emailData, context))
}

@Suppress("NOTHING_TO_INLINE")
private inline fun AccountNavigator.popBackStackAfterSuccess() {
    goBack()
}

@Suppress("NOTHING_TO_INLINE")
private inline fun AccountNavigator.popBackStackAfterFailure() {
    goBack()
}

@Composable
private fun ScreenContent(
    viewState: ChangeWiFiViewState,
    dispatch: (ChangeWiFiEvent) -> Unit,
    navigator: AccountNavigator,
    bluetoothPermissionState: BluetoothPermissionState,
    locationPermissionState: LocationPermissionState,
    context: Context,
) {
    // The contentKey is the state's class, so only a change of screen type animates; a new
    // WiFiDetails value with an edited password keeps the same key and recomposes in place without
    // a transition.
    AnimatedContent(
        targetState = viewState.childViewState,
        contentKey = { it::class },
        label = "OEChargerChangeWiFiAnimation",
        transitionSpec = contentTransform,
    ) { childViewState ->
        when (childViewState) {
            DeviceSetupState.BluetoothPairingInstructions -> {
                bluetoothPairingInstructionsView(
                    continueAction = { dispatch(ChangeWiFiEvent.PairingInstructionsContinuePressed) },
                )
            }

            is DeviceSetupState.BluetoothPermissions -> {
                // Keyed on the status, the effect dispatches once when this branch enters
                // composition and again each time the status changes, so the view model always
                // receives the current value.
                LaunchedEffect(bluetoothPermissionState.status) {
                    dispatch(ChangeWiFiEvent.BluetoothPermissionsUpdated(bluetoothPermissionState.status))
                }
                BluetoothPermissionsView(
                    state = bluetoothPermissionState,
                    onGoToAppSettings = { navigator.openAppSettings() },
                    onGoToBluetoothSettings = { navigator.openBluetoothSettings() },
                )
            }

            is DeviceSetupState.LocationPermissions -> {
                // Same pattern as the Bluetooth branch, keyed on the location permission status.
                LaunchedEffect(locationPermissionState.status) {
                    dispatch(ChangeWiFiEvent.LocationPermissionsUpdated(locationPermissionState.status))
                }
                LocationPermissionsView(
                    state = locationPermissionState,
                    onGoToAppSettings = { navigator.openAppSettings() },
                    onGoToLocationSettings = { navigator.openLocationSettings() },
                )
            }

            DeviceSetupState.SearchingDevices -> {
                // The search view sends no events, so moving on from it depends on the view model
                // emitting a new state.
                OEChargerDeviceSearchView()
            }

            is DeviceSetupState.NoDevicesFound -> {
                // From here, a return to SearchingDevices uses the reversed horizontal slide in
                // contentTransform.
                OEChargerNoDevicesFoundView(
                    onRefreshClick = { dispatch(ChangeWiFiEvent.RefreshDevices) },
                )
            }

            DeviceSetupState.DeviceConnected -> {
                // The event is sent only after the connected animation finishes, so the next
                // screen does not cut it short.
                BluetoothDeviceConnectedView(
                    onAnimationCompleted = { dispatch(ChangeWiFiEvent.ConnectedAnimationComplete) },
                )
            }

            is DeviceSetupState.CellularDeviceConnected -> {
                // Sending email builds the summary through onNetworkPicked, and closing goes back
                // on the navigator.
                cellularDeviceConnectedView(
                    viewState = childViewState,
                    emailHandler = { emailData -> navigator.onNetworkPicked(context, emailData) },
                    closeAction = { navigator.popBackStackAfterSuccess() },
                )
            }

            is DeviceSetupState.WiFiDetails -> {
                // Form edits are wrapped in WiFiFormAction, while the connect request is its own
                // event carrying the chosen SSID and password.
                OEChargerWiFiDetailsView(
                    viewState = childViewState.state,
                    onSSIDAlertAcknowledged = { dispatch(ChangeWiFiEvent.WiFiFormAction(WiFiDetailsAction.SSIDAlertAcknowledged)) },
                    onSSIDFieldTapped = { dispatch(ChangeWiFiEvent.WiFiFormAction(WiFiDetailsAction.SSIDFieldTapped)) },
                    onPasswordUpdated = { password ->
                        dispatch(ChangeWiFiEvent.WiFiFormAction(WiFiDetailsAction.PasswordUpdated(password)))
                    },
                    onConnectWiFi = { ssid, password -> dispatch(ChangeWiFiEvent.ConnectWiFi(ssid, password)) },
                )
            }

            DeviceSetupState.Success -> {
                // Acting on the success view leaves the flow by going back on the navigator.
                successView(
                    onAction = { navigator.popBackStackAfterFailure() },
                )
            }
        }
    }
}
