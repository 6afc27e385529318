/*
 * Runs the heat pump onboarding flow for one account and property. It resolves a view model tied
 * to the current back stack entry, collects its state, and shows one child view per onboarding
 * state inside an animated container. Input in each child view becomes a SetupEvent sent to the
 * view model's onAction. Close, help, refresh, email and finish actions go straight to the
 * navigator instead. A disconnection dialog above the scaffold is driven by a flag in the same
 * view state, and permission states observed here are fed into the state machine as events.
 */
package heatpump.onboarding

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import app.devicemanagement.BluetoothDeviceConnectedScreen
import app.devicemanagement.Res
import app.devicemanagement.WiFiDetailsAction
import app.devicemanagement.observeBluetoothPermissionState
import app.heatpump.apollo.buildNotificationContent
import app.locationpermission.LocationPermissionsView
import app.locationpermission.observeLocationPermissionState
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation13.AccountNavigator
import app.navigation3.DevicesTab
import app.ui.actionrow.CloseButton
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import devicemanagement.BrandingScaffold
import devicemanagement.DeviceSearchingView
import devicemanagement.NoDevicesFoundView
import devicemanagement.PairingInstructionsView
import devicemanagement.PermissionsView
import devicemanagement.WiFiDetailsView
import faq.Email
import androidx.compose.ui.res.stringResource

/**
 * Shows a dialog that can only be closed with its OK button. Back press and outside taps are
 * turned off, and onDismissRequest does nothing, so the dialog stays up until the caller passes
 * show as false.
 */
@Composable
private fun DisconnectionMessage(
    show: Boolean,
    onDismiss: () -> Unit,
) {
    CoralDialog(
        show = show,
        title = stringResource(Res.string.devicemanagement_connection_lost),
        text = stringResource(Res.string.devicemanagement_reconnect_instructions),
        confirmButton = CoralButton(stringResource(Res.string.ok)) {
            onDismiss()
        },
        dismissButton = null,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
        onDismissRequest = {},
    )
}

/**
 * Hosts the whole onboarding flow for the given account and property, switching child views
 * according to the view model's state.
 */
@Composable
fun OEHeatpumpOnboardingScreen(
    navigator: AccountNavigator,
    accountNumber: String,
    propertyId: String,
) {
    // Both permission states are observed here, outside the animated content, so the child
    // branches can key their effects on the current status.
    val locationPermissionState = observeLocationPermissionState()
    val bluetoothPermissionState = observeBluetoothPermissionState()
    val context = LocalContext.current

    // Resolve the view model through the factory store provided by the composition
    val viewModelProducer = { factory: HeatpumpOnboardingViewModel.Factory ->
        factory.create(accountNumber, propertyId)
    }
    // The factory's qualified class name is passed as the key, together with the back stack store
    // owner, when the view model is looked up.
    val viewModelKey = HeatpumpOnboardingViewModel.Factory::class.qualifiedName
    // Holds the latest producer lambda, but the remember block below has no keys and runs only
    // once. A later change to accountNumber or propertyId therefore does not create a new view
    // model.
    val currentProducer by rememberUpdatedState(viewModelProducer)
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    // Throws if no factory store is provided by the composition, so this screen must be hosted
    // under a provider of LocalComposeViewModelFactoryStore.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: error("The LocalComposeViewModelFactoryStore composition local value was null.")
    val createdViewModel = remember {
        val factory = factoryStore.getFactory(HeatpumpOnboardingViewModel.Factory::class.java)
        // The cast throws ClassCastException if the store returns a factory of any other type for
        // this class.
        currentProducer(factory as HeatpumpOnboardingViewModel.Factory)
    }
    val viewModel = androidArchitectureViewModel(
        viewModelKey,
        viewModelStoreOwner,
        viewModelFactory(createdViewModel, viewModelStoreOwner),
    )
    // Keeps the same flow reference across recompositions, so collectAsState keeps one collection
    // going instead of restarting it.
    val viewStateFlow = remember { viewModel.state }
    val (viewState, dispatch) = Pair(viewStateFlow.collectAsState().value, viewModel::onAction)

    // Acknowledging only sends ConnectionLostAcknowledged. The dialog goes away only after the
    // view model clears showDisconnectionDialog.
    DisconnectionMessage(
        show = viewState.showDisconnectionDialog,
        onDismiss = {
            dispatch(SetupEvent.ConnectionLostAcknowledged)
        },
    )

    // The close button and the success view both navigate to DevicesTab. Because contentKey is the
    // state's class, the transition animates only when the state type changes. New data inside
    // WiFiDetails or Provisioning recomposes in place.
    BrandingScaffold(
        topBar = {
            CloseButton(
                onClick = { navigator.navigateTo(DevicesTab) },
            )
        },
        content = {
            AnimatedContent(
                targetState = viewState.childViewState,
                transitionSpec = onboardingTransitionSpec(),
                label = "OEHeatpumpOnboardingAnimation",
                contentKey = { state -> state::class },
            ) { childState ->
                when (childState) {
                    OnboardingState.TermsAndConditions -> {
                        TermsAndConditionsView(
                            onAccept = {
                                dispatch(SetupEvent.TermsAndConditionsAccepted)
                            },
                        )
                    }

                    OnboardingState.BluetoothPairingInstructions -> {
                        PairingInstructionsView(
                            onContinue = {
                                dispatch(SetupEvent.PairingInstructionsContinuePressed)
                            },
                        )
                    }

                    is OnboardingState.LocationPermissions -> {
                        // Update the state machine whenever location permission changes
                        LaunchedEffect(locationPermissionState.status) {
                            // A keyed LaunchedEffect runs when this branch enters composition and
                            // again each time status changes. It cancels and restarts the previous
                            // run, so each permission change is sent as a new event.
                            dispatch(
                                SetupEvent.LocationPermissionsUpdated(locationPermissionState.status),
                            )
                        }
                        // Close and help bypass the view model: help calls navigator.restart and
                        // close calls navigator.closeScreen.
                        LocationPermissionsView(
                            locationPermissionState = locationPermissionState,
                            onCloseClicked = { navigator.closeScreen() },
                            onHelpClicked = { navigator.restart() },
                        )
                        // Trigger permission check on first composition
                        LaunchedEffect(Unit) {
                            dispatch(
                                SetupEvent.LocationPermissionsUpdated(locationPermissionState.status),
                            )
                        }
                    }

                    is OnboardingState.BluetoothPermissions -> {
                        // Update the state machine whenever Bluetooth permission changes
                        LaunchedEffect(bluetoothPermissionState.status) {
                            // As with location, this runs when the branch is entered and again on
                            // each Bluetooth permission status change. That lets the state machine
                            // move on once the permission is granted.
                            dispatch(
                                SetupEvent.BluetoothPermissionsUpdated(bluetoothPermissionState.status),
                            )
                        }
                        // Enabling calls navigator.refresh rather than sending an event. The
                        // status effect above then reports whatever permission state follows.
                        PermissionsView(
                            bluetoothPermissionState = bluetoothPermissionState,
                            onCloseClicked = { navigator.closeScreen() },
                            onEnableClicked = { navigator.refresh() },
                        )
                    }

                    // Has no callbacks, so leaving the searching state depends only on the view
                    // model emitting a new state.
                    OnboardingState.SearchingDevices -> {
                        DeviceSearchingView()
                    }

                    is OnboardingState.NoDevicesFound -> {
                        // Handle empty devices state
                        NoDevicesFoundView(
                            onOpenSettings = {
                                dispatch(SetupEvent.RefreshDevices)
                            },
                        )
                    }

                    // The trailing lambda runs when the connected screen reports that its
                    // animation has finished. The state machine then moves on through
                    // ConnectedAnimationComplete.
                    OnboardingState.DeviceConnected -> {
                        BluetoothDeviceConnectedScreen {
                            dispatch(SetupEvent.ConnectedAnimationComplete)
                        }
                    }

                    is OnboardingState.WiFiDetails -> {
                        // Edits to the form are wrapped in WiFiFormAction so the view model
                        // updates childState.state. Connecting is sent as its own ConnectWiFi
                        // event carrying the SSID and password the view passes back.
                        WiFiDetailsView(
                            state = childState.state,
                            onSSIDAlertAcknowledged = {
                                dispatch(
                                    SetupEvent.WiFiFormAction(
                                        WiFiDetailsAction.SSIDAlertAcknowledged,
                                    ),
                                )
                            },
                            onSelectOtherWifi = {
                                dispatch(
                                    SetupEvent.WiFiFormAction(
                                        WiFiDetailsAction.SSIDFieldTapped,
                                    ),
                                )
                            },
                            onPasswordChanged = { password ->
                                dispatch(
                                    SetupEvent.WiFiFormAction(
                                        WiFiDetailsAction.PasswordUpdated(password),
                                    ),
                                )
                            },
                            onConnectWifi = { ssid, password ->
                                dispatch(SetupEvent.ConnectWiFi(ssid, password))
                            },
                        )
                    }

                    is OnboardingState.Provisioning -> {
                        // Continue sends RetryProvisioning. Contact support builds an email from
                        // the view's emailData, the Email address and the Context read at the top
                        // of this screen, then hands it to the navigator.
                        ProvisioningView(
                            uiState = childState.state,
                            onContinue = {
                                dispatch(SetupEvent.RetryProvisioning)
                            },
                            onContactSupport = { emailData ->
                                navigator.sendEmail(
                                    buildNotificationContent(
                                        email = Email,
                                        emailData = emailData,
                                        context = context,
                                    ),
                                )
                            },
                        )
                    }

                    is OnboardingState.Success -> {
                        // Finishing onboarding goes to DevicesTab, the same destination as the
                        // close button.
                        OnboardingSuccessView(
                            onAction = { navigator.navigateTo(DevicesTab) },
                        )
                    }
                }
            }
        },
    )
}
