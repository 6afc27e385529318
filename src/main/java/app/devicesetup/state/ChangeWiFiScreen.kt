/*
 * Drives a Wi-Fi change flow for one account: it builds a view model from a factory registered in
 * a composition-local store, collects its view state, and renders one child screen per
 * PairingState. User input from each child goes back to the store as ChangeWiFiEvent values
 * through a single dispatch function, while leaving, restarting or emailing go straight to the
 * AccountNavigator. The location and Bluetooth permission states are observed once at the top, so
 * every branch reads the same objects. A non-dismissible dialog sits outside the animated content,
 * so it can appear over any step when the view state reports a lost connection.
 */
package app.devicesetup.state

import account.model.Account
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import app.devicemanagement.bluetoothpermission.observeBluetoothPermissionState
import app.devicemanagement.BluetoothDeviceConnectedView
import app.devicemanagement.ChangeWiFiStrings
import app.devicemanagement.WiFiDetailsAction
import app.locationpermission.LocationPermissionsView
import app.locationpermission.observeLocationPermissionState
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.lambdaOf
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation13.AccountNavigator
import app.ui.actionrow.CloseButton
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import devicemanagement2.BluetoothPermissionsScreen
import devicemanagement2.BrandingScaffold
import devicemanagement2.DeviceSearchView
import devicemanagement2.FactoryResetModal
import devicemanagement2.NoDevicesFoundView
import devicemanagement2.WiFiDetailsView
import devicemanagement2.buildEmailMessage
import faq.Email
import androidx.compose.ui.res.stringResource

@Composable
fun ChangeWiFiScreen(
    account: Account,
    navigator: AccountNavigator,
) {
    // The lambda captures the account, and rememberUpdatedState below keeps the newest version
    // available to the remember block.
    val createViewModel = { factory: ChangeWiFiViewModel.Factory -> factory.createViewModel(account) }
    // The factory's qualified class name serves as the key under which the store is kept for the
    // nav back-stack owner.
    val key = ChangeWiFiViewModel.Factory::class.qualifiedName
    val currentCreateViewModel = rememberUpdatedState(createViewModel)
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    // Throws IllegalStateException with this message if no factory store has been provided higher
    // in the composition.
    val factoryStore = checkNotNull(LocalComposeViewModelFactoryStore.current) {
        "The LocalComposeViewModelFactoryStore composition local value was null."
    }
    // Looks up the registered factory once and builds the view model for this account.
    val viewModel = remember {
        // The unchecked cast fails at runtime if the store holds a different type or nothing for
        // this class. The remember block runs only on first composition, so a later account value
        // does not rebuild the view model.
        val factory = factoryStore.get(ChangeWiFiViewModel.Factory::class.java) as ChangeWiFiViewModel.Factory
        lambdaOf(currentCreateViewModel).invoke(factory)
    }
    val store = androidArchitectureViewModel(
        key = key,
        viewModelStoreOwner = viewModelStoreOwner,
        factory = viewModelFactory(viewModel, viewModelStoreOwner),
    )
    // Remembered so the same flow instance is collected across recompositions rather than
    // resubscribing.
    val viewStateFlow = remember { store.viewState }

    // collectAsState recomposes this function on each emitted view state. The bound
    // store::onAction reference is the only path events take back into the view model.
    val (viewState, dispatch) = viewStateFlow.collectAsState().value to store::onAction

    val context = LocalContext.current

    // Hoisted above AnimatedContent so the permission state survives switches between child
    // states.
    val locationPermissionState = observeLocationPermissionState()

    val bluetoothPermissionState = observeBluetoothPermissionState()

    // Scopes showDisconnection and childViewState as properties of the current view state.
    with(viewState) {
        // Placed before the scaffold, so the dialog does not depend on which child state is
        // active.
        DisconnectionMessage(
            isShown = showDisconnection,
            onOkClicked = {
                dispatch(ChangeWiFiEvent.ConnectionLostAcknowledged)
            },
        )

        BrandingScaffold(
            onTopBarContent = {
                CloseButton {
                    navigator.goBack()
                }
            },
        ) {
            // Keying content by state class means a new value of the same subclass, for example
            // WiFiDetails with an updated form state, updates in place. The transition runs only
            // when the step type changes.
            AnimatedContent(
                targetState = childViewState,
                transitionSpec = ChangeWiFiTransitions.transitions,
                label = "OBROVELChangeWiFiAnimation",
                contentKey = { stateKey -> stateKey::class },
            ) { targetState ->
                when (targetState) {
                    PairingState.BluetoothInstructions -> {
                        BluetoothPairingInstructionsView(
                            continueAction = {
                                dispatch(ChangeWiFiEvent.PairingInstructionsContinuePressed)
                            },
                        )
                    }
                    is PairingState.LocationPermissions -> {
                        // Restarts whenever the observed status changes, reporting each new status
                        // so the view model can move on once permission is granted.
                        LaunchedEffect(
                            key1 = locationPermissionState.status,
                        ) {
                            dispatch(ChangeWiFiEvent.LocationPermissionsUpdated(locationPermissionState.status))
                        }

                        LocationPermissionsView(
                            locationPermissionState = locationPermissionState,
                            onContinue = {
                                navigator.closeScreen()
                            },
                            onSomethingWentWrong = {
                                navigator.restart()
                            },
                        )

                        // Keyed on Unit, so it runs once when this branch enters composition and
                        // reports the status present at that moment.
                        LaunchedEffect(Unit) {
                            dispatch(
                                ChangeWiFiEvent.LocationPermissionsUpdated(
                                    locationPermissionState.status,
                                ),
                            )
                        }
                    }
                    is PairingState.BluetoothPermissions -> {
                        // Reports each change of Bluetooth permission status to the view model, as
                        // the location branch does.
                        LaunchedEffect(
                            key1 = bluetoothPermissionState.status,
                        ) {
                            dispatch(ChangeWiFiEvent.BluetoothPermissionsUpdated(bluetoothPermissionState.status))
                        }
                        BluetoothPermissionsScreen(
                            bluetoothPermissionState = bluetoothPermissionState,
                            onRetryFromError = {
                                navigator.closeScreen()
                            },
                            onCloseClicked = {
                                navigator.refresh()
                            },
                        )
                    }

                    PairingState.SearchingDevices -> {
                        DeviceSearchView()
                    }

                    is PairingState.NoDevicesFound -> {
                        // Remembered inside this branch, so the flag resets to false whenever the
                        // flow leaves NoDevicesFound and comes back.
                        val showDialog = remember { mutableStateOf(false) }

                        NoDevicesFoundView(
                            onRetry = {
                                dispatch(ChangeWiFiEvent.RefreshDevices)
                            },
                            onSomethingWentWrong = {
                                showDialog.value = true
                            },
                        )

                        // The email is built from the emailData carried by the current
                        // NoDevicesFound state, together with the Android context captured above.
                        FactoryResetModal(
                            showModal = showDialog.value,
                            onErrorMessage = {
                                navigator.sendEmail(
                                    Email.buildEmailMessage(
                                        emailData = targetState.emailData,
                                        context = context,
                                    ),
                                )
                            },
                            onDismissed = {
                                showDialog.value = false
                            },
                        )
                    }

                    is PairingState.DeviceConnected -> {
                        // The view model advances only after the connected animation reports it
                        // has finished.
                        BluetoothDeviceConnectedView(onDone = {
                            dispatch(ChangeWiFiEvent.ConnectedAnimationComplete)
                        })
                    }

                    is PairingState.WiFiDetails -> {
                        // Form edits are wrapped in WiFiFormAction so the view model can update
                        // the form state. Connect is a separate event that carries the final ssid
                        // and password.
                        WiFiDetailsView(
                            state = targetState.state,
                            onAcknowledge = {
                                dispatch(
                                    ChangeWiFiEvent.WiFiFormAction(
                                        WiFiDetailsAction.SSIDAlertAcknowledged,
                                    ),
                                )
                            },
                            onSSIDTapped = {
                                dispatch(
                                    ChangeWiFiEvent.WiFiFormAction(
                                        WiFiDetailsAction.SSIDFieldTapped,
                                    ),
                                )
                            },
                            onPasswordChanged = {
                                dispatch(
                                    ChangeWiFiEvent.WiFiFormAction(
                                        WiFiDetailsAction.PasswordUpdated(it),
                                    ),
                                )
                            },
                            onConnect = { ssid: String, password: String ->
                                dispatch(
                                    ChangeWiFiEvent.ConnectWiFi(
                                        ssid = ssid,
                                        password = password,
                                    ),
                                )
                            },
                        )
                    }

                    // Success has no further step, and its only action leaves the screen.
                    PairingState.Success -> {
                        ChangeWiFiSuccessView(onAction = {
                            navigator.goBack()
                        })
                    }
                }
            }
        }
    }
}

/**
 * Shows a connection-lost alert whose visibility is driven entirely by isShown. Back press and
 * outside taps are disabled, onDismisser does nothing and there is no secondary button, so OK is
 * the only way out; it dispatches ConnectionLostAcknowledged, which lets the view model clear
 * showDisconnection.
 */
@Composable
private fun DisconnectionMessage(
    isShown: Boolean,
    onOkClicked: () -> Unit,
) {
    CoralDialog(
        isShown = isShown,
        title = stringResource(
            ChangeWiFiStrings.ChangeWiFiConnectionLostTitle,
        ),
        message = stringResource(
            ChangeWiFiStrings.ChangeWiFiConnectionLostMessage,
        ),
        primaryButton = CoralButton(
            text = stringResource(
                ChangeWiFiStrings.Ok,
            ),
            onClick = { onOkClicked() },
        ),
        secondaryButton = null,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
        onDismisser = { /* This alert is not dismissible */ },
    )
}
