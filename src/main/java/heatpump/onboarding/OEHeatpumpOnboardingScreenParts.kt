package heatpump.onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import app.devicemanagement.ProvisioningViewState
import app.devicemanagement.WiFiDetailsViewState
import app.devicemanagement.bluetoothpermission.BluetoothPermissionState
import app.locationpermission.LocationPermissionState
import app.ui.actionrow.CoralButton
import faq.SmartDeviceEmailData

/*
 * The heat-pump onboarding screen's calls in the names it makes them by, each passed on to the shared view it names.
 */

/** Whether the lost-connection dialog shows. */
internal val OEHeatpumpOnboardingViewState.showDisconnectionDialog: Boolean get() = showDisconnection

/** The transitions between the onboarding steps. */
internal fun onboardingTransitionSpec(): AnimatedContentTransitionScope<OnboardingState>.() -> ContentTransform = transitionSpec

/** The app's dialog, shown while [show]; [confirmButton] is its main button, [dismissButton] an optional second. */
@Composable
internal fun CoralDialog(
    show: Boolean,
    title: String,
    text: String?,
    confirmButton: CoralButton,
    dismissButton: CoralButton?,
    properties: DialogProperties,
    onDismissRequest: () -> Unit,
) = app.ui.actionrow.CoralDialog(
    visible = show,
    title = title,
    message = text,
    affirmativeButton = confirmButton,
    dismissButton = dismissButton,
    dialogProperties = properties,
    onDismiss = onDismissRequest,
)

/** The branded scaffold with [topBar] as its toolbar's navigation button. */
@Composable
internal fun BrandingScaffold(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = devicemanagement.BrandingScaffold(navigationButton = topBar, content = content)

@Composable
internal fun TermsAndConditionsView(onAccept: () -> Unit) = HeatpumpTermsAndConditionsView(onContinueAction = onAccept)

@Composable
internal fun PairingInstructionsView(onContinue: () -> Unit) = devicemanagement.PairingInstructionsView(onAction = onContinue)

/** The location permission step: [onCloseClicked] opens the app settings, [onHelpClicked] the location settings. */
@Composable
internal fun LocationPermissionsView(
    locationPermissionState: LocationPermissionState,
    onCloseClicked: () -> Unit,
    onHelpClicked: () -> Unit,
) = app.locationpermission.LocationPermissionsView(locationPermissionState, onCloseClicked, onHelpClicked)

/** The Bluetooth permission step: [onCloseClicked] opens the app settings, [onEnableClicked] the Bluetooth settings. */
@Composable
internal fun PermissionsView(
    bluetoothPermissionState: BluetoothPermissionState,
    onCloseClicked: () -> Unit,
    onEnableClicked: () -> Unit,
) = devicemanagement.PermissionsView(bluetoothPermissionState, onCloseClicked, onEnableClicked)

@Composable
internal fun NoDevicesFoundView(onOpenSettings: () -> Unit) = devicemanagement.NoDevicesFoundView(onRefreshClick = onOpenSettings)

@Composable
internal fun WiFiDetailsView(
    state: WiFiDetailsViewState,
    onSSIDAlertAcknowledged: () -> Unit,
    onSelectOtherWifi: () -> Unit,
    onPasswordChanged: (String) -> Unit,
    onConnectWifi: (String, String) -> Unit,
) = devicemanagement.WiFiDetailsView(
    viewState = state,
    onSSIDAlertAcknowledged = onSSIDAlertAcknowledged,
    onSSIDFieldTapped = onSelectOtherWifi,
    onPasswordUpdated = onPasswordChanged,
    onConnectWiFi = onConnectWifi,
)

/** The provisioning step: [onContinue] retries, [onContactSupport] writes to support with the device's details. */
@Composable
internal fun ProvisioningView(
    uiState: ProvisioningViewState,
    onContinue: () -> Unit,
    onContactSupport: (SmartDeviceEmailData) -> Unit,
) = HeatpumpProvisioningView(viewState = uiState, onRetry = onContinue, emailHandler = onContactSupport)
