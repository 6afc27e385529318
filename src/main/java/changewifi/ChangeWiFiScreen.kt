/*
 * Runs a multi-step Wi-Fi change flow on one Compose screen backed by ChangeWiFiViewModel. The
 * screen collects the view model's state and shows the child view named by childViewState. It
 * turns each user event or permission change into a ChangeWiFiAction passed to onAction, and never
 * sets the child state itself. Navigation callbacks go straight to the AccountNavigator instead. A
 * modal disconnection dialog sits above the scaffold whenever showDisconnection is true.
 */
package changewifi

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import app.devicemanagement.bluetoothpermission.observeBluetoothPermissionState
import app.devicemanagement.BluetoothDeviceConnectedView
import app.devicemanagement.ChangeWiFiStrings
import app.devicemanagement.WiFiDetailsAction
import devicemanagement.BrandingScaffold
import devicemanagement.DeviceSearchingView
import devicemanagement.NoDevicesFoundView
import app.devicemanagement.views.PermissionsView
import devicemanagement.WiFiDetailsView
import app.locationpermission.LocationPermissionsView
import app.locationpermission.observeLocationPermissionState
import app.mvi.LocalComposeViewModelStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation13.AccountNavigator
import app.resources.stringCompose
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import app.ui.actionrow.CloseButton

@Suppress("LongMethod")
@Composable
public fun ChangeWiFiScreen(navigator: AccountNavigator) {
    val owner = navBackStackViewModelStoreOwner()
    // Fails with IllegalStateException if the screen is composed without a
    // LocalComposeViewModelStore provider, because the view model below cannot be built without
    // it.
    val providedValue = checkNotNull(LocalComposeViewModelStore.current) {
        "The LocalComposeViewModelStore composition local value was null."
    }
    // The view model is looked up by class in the composition-local store and wrapped in a factory
    // tied to the same owner that is passed as viewModelStoreOwner.
    val vm = androidArchitectureViewModel(
        classSimpleName = ChangeWiFiViewModel::class.simpleName,
        viewModelStoreOwner = owner,
        factory = viewModelFactory(providedValue.getViewModel(ChangeWiFiViewModel::class.java), owner)
    )
    // Remembering the flow keeps the same reference across recompositions, so collectAsState keeps
    // one collection instead of starting another.
    val viewStateFlow = remember { vm.viewStateFlow }
    // Calling collectAsState without an initial value requires a StateFlow, whose current value is
    // read at once, and the screen recomposes on each new state; dispatch is the bound onAction
    // reference that every callback below uses.
    val (viewState, dispatch) = viewStateFlow.collectAsState().value to vm::onAction
    // Both permission states are observed outside AnimatedContent, so either permission branch can
    // read them and key its effect on their status.
    val locationState = observeLocationPermissionState()
    val bluetoothState = observeBluetoothPermissionState()

    DisconnectionMessage(
        showMessage = viewState.showDisconnection,
        onDismiss = { dispatch(ChangeWiFiAction.ConnectionLostAcknowledged) }
    )

    // Because contentKey is the child state's class, the transition plays only when the step type
    // changes; a new WiFiDetails value with different form data swaps in place without animating.
    BrandingScaffold(
        navigationButton = {
            CloseButton(onClick = { navigator.goBack() })
        },
        content = {
            AnimatedContent(
                targetState = viewState.childViewState,
                contentKey = { it::class },
                transitionSpec = changeWiFiTransitionSpec,
                label = "OEHeatpumpChangeWiFiAnimation",
            ) {
                when (it) {
                    is ChangeWiFiChildState.BluetoothPermissions -> {
                        // Keyed on status, the effect runs when this branch first appears and
                        // again each time the status changes, so the view model receives every
                        // update.
                        LaunchedEffect(bluetoothState.status) {
                            dispatch(
                                ChangeWiFiAction.BluetoothPermissionsUpdated(
                                    bluetoothState.status
                                )
                            )
                        }
                        PermissionsView(
                            permissionState = bluetoothState,
                            cancelSetAction = { navigator.closeScreen() },
                            finishSetupAction = { navigator.refresh() }
                        )
                    }
                    is ChangeWiFiChildState.LocationPermissions -> {
                        // Location follows the same reporting pattern: each status change re-runs
                        // the effect and dispatches the new status.
                        LaunchedEffect(locationState.status) {
                            dispatch(
                                ChangeWiFiAction.LocationPermissionsUpdated(
                                    locationState.status
                                )
                            )
                        }
                        LocationPermissionsView(
                            permissionState = locationState,
                            cancelSetAction = { navigator.closeScreen() },
                            finishSetupAction = { navigator.restart() }
                        )
                        LaunchedEffect(Unit) {
                            dispatch(
                                ChangeWiFiAction.LocationPermissionsUpdated(
                                    locationState.status
                                )
                            )
                        }
                    }
                    ChangeWiFiChildState.BluetoothPairingInstructions -> {
                        IntroView(
                            onContinue = {
                                dispatch(ChangeWiFiAction.PairingInstructionsContinuePressed)
                            }
                        )
                    }
                    ChangeWiFiChildState.SearchingDevices -> DeviceSearchingView()
                    is ChangeWiFiChildState.NoDevicesFound -> NoDevicesFoundView(
                        { dispatch(ChangeWiFiAction.RefreshDevices) }
                    )
                    // The request to move past this step is sent only once the connection
                    // animation reports completion.
                    ChangeWiFiChildState.DeviceConnected -> {
                        BluetoothDeviceConnectedView(onAnimationComplete = {
                            dispatch(ChangeWiFiAction.ConnectedAnimationComplete)
                        })
                    }
                    is ChangeWiFiChildState.WiFiDetails -> {
                        // Form edits are dispatched as WiFiFormAction wrapping a
                        // WiFiDetailsAction. Connecting is a top-level ConnectWiFi action carrying
                        // the SSID and password that the view passes in.
                        WiFiDetailsView(
                            state = it.state,
                            onSSIDFieldTapped = {
                                dispatch(
                                    ChangeWiFiAction.WiFiFormAction(WiFiDetailsAction.SSIDAlertAcknowledged)
                                )
                            },
                            onSecurityTypeTapped = {
                                dispatch(
                                    ChangeWiFiAction.WiFiFormAction(WiFiDetailsAction.SSIDFieldTapped)
                                )
                            },
                            updatePassword = { dispatch(ChangeWiFiAction.WiFiFormAction(WiFiDetailsAction.PasswordUpdated(it))) },
                            onConnectTapped = { ssid, password ->
                                dispatch(
                                    ChangeWiFiAction.ConnectWiFi(ssid, password)
                                )
                            },
                        )
                    }
                    // Leaving from the success step only navigates back; no action reaches the
                    // view model.
                    ChangeWiFiChildState.Success -> SuccessView(
                        onAction = { navigator.goBack() }
                    )
                }
            }
        }
    )
}

/**
 * Shows the connection-lost dialog while showMessage is true. Its button reports through
 * onDismiss, and the dialog stays open until the caller turns showMessage off.
 */
@Composable
private fun DisconnectionMessage(
    showMessage: Boolean,
    onDismiss: () -> Unit
) {
    // Back press and outside taps are disabled and onDismissRequest does nothing, so the negative
    // button is the only way to respond.
    CoralDialog(
        showCompose = showMessage,
        title = ChangeWiFiStrings.disconnectedTitle.stringCompose(),
        message = ChangeWiFiStrings.disconnectedMessage.stringCompose(),
        negativeButton = CoralButton(
            name = ChangeWiFiStrings.disconnectedButton.stringCompose(),
            action = { onDismiss() }
        ),
        positiveButton = null,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        onDismissRequest = {}
    )
}
