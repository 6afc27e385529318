/*
 * Runs a device-setup onboarding flow: it builds an OnboardingViewModel through the MVI factory
 * store, collects its view state and renders one child screen for each onboarding state inside a
 * branded scaffold. User input and changes in permission status become OnboardingEvent values
 * passed to onAction. The view model answers by emitting new view state, which AnimatedContent
 * shows. Navigation requests such as closing, restarting, sending email or switching to the usage
 * tab go straight to the navigator. A separate dialog, driven by the showDisconnection flag, sits
 * above every screen until the user confirms it.
 */
package onboarding

import onboarding.OnboardingEvent as OnboardingEvent2
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.devicemanagement.bluetoothpermission.observeBluetoothPermissionState
import app.devicemanagement.BluetoothDeviceConnectedView
import app.devicemanagement.ChangeWiFiStrings
import app.devicemanagement.WiFiDetailsAction
import app.devicesetup.state.ChangeWiFiSuccessView
import app.locationpermission.LocationPermissionsView
import app.locationpermission.observeLocationPermissionState
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.lambdaOf
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation13.AccountNavigator
import app.navigation3.UsageTab
import app.ui.actionrow.CloseButton
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import faq.Email
import java.util.ArrayList
import utility.consumption.UtilityResource
import devicemanagement2.BluetoothPermissionsScreen
import devicemanagement2.DeviceSearchView
import devicemanagement2.BrandingScaffold
import devicemanagement2.FactoryResetModal
import devicemanagement2.NoDevicesFoundView
import devicemanagement2.WiFiDetailsView
import devicemanagement2.buildEmailMessage

/**
 * Root onboarding composable: hosts the scaffold, observes permissions
 * and shows the child screen for the current onboarding state.
 */
@Composable
fun OBROVELOnboardingScreen(
    navigator: AccountNavigator,
    setupMode: OHMSetupMode,
    accountNumber: String,
    propertyId: String,
    chfDeviceId: String,
    fuelTypes: ArrayList<UtilityResource>,
) {
    // Captured during composition because the email callbacks below run outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    // Permission observers
    val locationState = observeLocationPermissionState()
    // Both observers live at the top level rather than inside a state branch, so they persist
    // while AnimatedContent swaps child screens, and the branches only read their status.
    val bluetoothState = observeBluetoothPermissionState()

    // ViewModel created through the MVI factory store
    val onboardingViewModelFactory = remember(setupMode, accountNumber, propertyId, chfDeviceId, fuelTypes) {
        { factory: OnboardingViewModel.Factory ->
            factory.create(
                setupMode = setupMode,
                accountNumber = accountNumber,
                propertyId = propertyId,
                chfDeviceId = chfDeviceId,
                fuelTypes = fuelTypes,
            )
        }
    }
    // The key is the factory's qualified class name, a fixed value that does not depend on
    // setupMode, accountNumber or the other arguments.
    val viewModelKey = OnboardingViewModel.Factory::class.qualifiedName
    // The remember block below has no keys, so it runs once, on first composition. Reading the
    // lambda through this state gives that block the arguments current at that moment.
    val onboardingViewModelFactoryState = rememberUpdatedState(onboardingViewModelFactory)
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    // Fails fast when no ancestor supplies a factory store, because the view model cannot be built
    // without one.
    val viewModelFactoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    val onboardingViewModel = remember {
        val factory = viewModelFactoryStore.getViewModelFactory(OnboardingViewModel.Factory::class.java)
        val createViewModel = onboardingViewModelFactoryState.lambdaOf()
        // The cast assumes the store returns an OnboardingViewModel.Factory for that class. Any
        // other type throws ClassCastException here.
        createViewModel(factory as OnboardingViewModel.Factory)
    }
    val viewModel = androidArchitectureViewModel(
        viewModelKey,
        viewModelStoreOwner,
        viewModelFactory(onboardingViewModel, viewModelStoreOwner),
    )
    // Remembered so the same flow instance is collected on every recomposition, since
    // collectAsState restarts collection whenever it receives a different flow.
    val viewStateFlow = remember { viewModel.viewStateFlow }

    // viewState is the latest snapshot, and each new emission recomposes this function. The
    // onAction reference is remembered per view model, so callbacks handed to children keep a
    // stable target.
    val (viewState, onAction) = Pair(
        viewStateFlow.collectAsState().value,
        remember(viewModel) { viewModel::onAction },
    )

    // Connection-lost dialog
    DisconnectionMessage(
        showDialog = viewState.showDisconnection,
        onConfirm = { onAction(OnboardingEvent2.ConnectionLostAcknowledged) },
    )

    // The close button has two outcomes: on the Success state it goes to the usage tab, and on
    // every other state it goes back.
    BrandingScaffold(
        navigationIcon = {
            CloseButton(
                onClick = {
                    // The success screen leaves onboarding for the usage tab
                    if (viewState.state is OnboardingState.Success) {
                        navigator.navigateTo(UsageTab)
                    } else {
                        navigator.goBack()
                    }
                },
            )
        },
    ) {
        // contentKey is the state's class, so the transition only animates when the kind of state
        // changes. For example, a new WiFiDetails instance with an updated password replaces the
        // old one in place without animating.
        AnimatedContent(
            targetState = viewState.state,
            transitionSpec = onboardingTransitionSpec(),
            label = "OBROVELOnboardingAnimation",
            contentKey = { state -> state::class },
        ) { childViewState ->
            when (childViewState) {
                is OnboardingState.TermsAndConditions -> {
                    TermsAndConditionsView(
                        mode = childViewState.mode,
                        onContinueAction = { onAction(OnboardingEvent2.TermsAndConditionsAccepted) },
                    )
                }

                is OnboardingState.BluetoothPermissions -> {
                    // A keyed effect starts when this branch enters composition and again each
                    // time status changes, so the view model gets the starting status and every
                    // later change.
                    LaunchedEffect(bluetoothState.status) {
                        onAction(
                            OnboardingEvent2.BluetoothPermissionsUpdated(bluetoothState.status),
                        )
                    }
                    BluetoothPermissionsScreen(
                        bluetoothPermissionState = bluetoothState,
                        onCancel = { navigator.closeScreen() },
                        onRetry = { navigator.refresh() },
                    )
                }

                is OnboardingState.LocationPermissions -> {
                    // This effect fires on entering the branch, as does the Unit-keyed one below,
                    // so the view model receives LocationPermissionsUpdated twice with the same
                    // starting status.
                    LaunchedEffect(locationState.status) {
                        onAction(
                            OnboardingEvent2.LocationPermissionsUpdated(locationState.status),
                        )
                    }
                    LocationPermissionsView(
                        locationPermissionState = locationState,
                        onCancel = { navigator.closeScreen() },
                        onContinue = { navigator.restart() },
                    )
                    // Initial dispatch so ViewModel knows the starting status
                    LaunchedEffect(key1 = Unit) {
                        onAction(
                            OnboardingEvent2.LocationPermissionsUpdated(
                                locationState.status,
                            ),
                        )
                    }
                }

                // Matched without is, so SearchingDevices is a single object that carries no data.
                OnboardingState.SearchingDevices -> {
                    DeviceSearchView()
                }

                is OnboardingState.NoDevicesFound -> {
                    // Remembered inside this branch, so leaving NoDevicesFound and coming back
                    // resets the flag to false.
                    var showDialog by remember { mutableStateOf(false) }
                    NoDevicesFoundView(
                        onRefresh = { onAction(OnboardingEvent2.RefreshDevices) },
                        onNeedHelp = { showDialog = true },
                    )
                    // Dismissing the modal builds a support email from the emailData of this
                    // state, while cancelling only hides the modal.
                    FactoryResetModal(
                        showDialog = showDialog,
                        onDismiss = {
                            navigator.sendEmail(buildEmailMessage(Email.Support, childViewState.emailData, context))
                        },
                        onCancel = { showDialog = false },
                    )
                }

                is OnboardingState.DeviceConnected -> {
                    // The flow moves past this screen only when the view reports that its
                    // animation has finished.
                    BluetoothDeviceConnectedView(
                        onClose = { onAction(OnboardingEvent2.ConnectedAnimationComplete) },
                    )
                }

                is OnboardingState.WiFiDetails -> {
                    // Every form edit is wrapped in WiFiFormAction, so the view model handles
                    // field changes through one event type. ConnectWiFi carries the final SSID and
                    // password separately.
                    WiFiDetailsView(
                        state = childViewState.state,
                        onWifiOptionClick = {
                            onAction(
                                OnboardingEvent2.WiFiFormAction(WiFiDetailsAction.SSIDAlertAcknowledged),
                            )
                        },
                        onOtherOptionClick = {
                            onAction(
                                OnboardingEvent2.WiFiFormAction(WiFiDetailsAction.SSIDFieldTapped),
                            )
                        },
                        onPasswordChange = { password ->
                            onAction(
                                OnboardingEvent2.WiFiFormAction(
                                    WiFiDetailsAction.PasswordUpdated(password),
                                ),
                            )
                        },
                        onChangeWifi = { ssid: String, password: String ->
                            onAction(OnboardingEvent2.ConnectWiFi(ssid, password))
                        },
                    )
                }

                is OnboardingState.Provisioning -> {
                    // The email handler receives its data from ProvisioningView, unlike the
                    // NoDevicesFound branch, which reads it from the state.
                    ProvisioningView(
                        viewState = childViewState.state,
                        onRetry = { onAction(OnboardingEvent2.RetryProvisioning) },
                        emailHandler = { navigator.sendEmail(buildEmailMessage(Email.Support, it, context)) },
                    )
                }

                OnboardingState.Success -> {
                    // Goes to the same destination the close button uses while in Success.
                    ChangeWiFiSuccessView {
                        navigator.navigateTo(UsageTab)
                    }
                }
            }
        }
    }
}

/**
 * Shows a connection-lost dialog that only its confirm button can answer; its visibility comes
 * entirely from the caller's showDialog.
 */
@Composable
private fun DisconnectionMessage(
    showDialog: Boolean,
    onConfirm: () -> Unit,
) {
    val dialogTitle = stringResource(id = ChangeWiFiStrings.disconnectionTitle)
    val dialogMessage = stringResource(id = ChangeWiFiStrings.disconnectionMessage)
    val confirmButtonText = stringResource(id = ChangeWiFiStrings.disconnectionConfirm)

    // Back press and outside taps are disabled and onDismiss does nothing, so the dialog stays
    // open until onConfirm sends the event and the view model clears showDisconnection.
    CoralDialog(
        visible = showDialog,
        title = dialogTitle,
        message = dialogMessage,
        primaryButton = CoralButton(
            text = confirmButtonText,
            onClick = { onConfirm() },
        ),
        secondaryButton = null,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
        onDismiss = { /* Clicking outside or back press does nothing for this dialog */ },
    )
}
