package app.devicesetup.state

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.devicemanagement.WiFiDetailsViewState
import app.devicemanagement.bluetoothpermission.BluetoothPermissionState
import app.locationpermission.LocationPermissionState
import app.mvi.ArchitectureComposeViewModel
import app.mvi.ArchitectureViewModelFactory
import app.ui.actionrow.CoralButton
import devicemanagement2.buildEmailMessage
import faq.Email
import faq.SmartDeviceEmailData

/*
 * The change-Wi-Fi screen's calls in the names it makes them by, each passed on to the shared view or helper it names.
 */

/** The screen's Android view model, kept in [viewModelStoreOwner] under [key]. */
@Composable
internal fun <A : Any, V : Any> androidArchitectureViewModel(
    key: String?,
    viewModelStoreOwner: NavBackStackEntry,
    factory: ArchitectureViewModelFactory<A, V>,
): ArchitectureComposeViewModel<A, V> =
    app.mvi.androidArchitectureViewModel(key = key, navBackStackEntry = viewModelStoreOwner as ViewModelStoreOwner, viewModelFactory = factory)

/** The branded scaffold with [onTopBarContent] as its toolbar's navigation button. */
@Composable
internal fun BrandingScaffold(
    onTopBarContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = devicemanagement2.BrandingScaffold(navigationButton = onTopBarContent, content = content)

/** The location permission step: [onContinue] opens the app settings, [onSomethingWentWrong] the location settings. */
@Composable
internal fun LocationPermissionsView(
    locationPermissionState: LocationPermissionState,
    onContinue: () -> Unit,
    onSomethingWentWrong: () -> Unit,
) = app.locationpermission.LocationPermissionsView(locationPermissionState, onContinue, onSomethingWentWrong)

/** The Bluetooth permission step: [onRetryFromError] opens the app settings, [onCloseClicked] the Bluetooth settings. */
@Composable
internal fun BluetoothPermissionsScreen(
    bluetoothPermissionState: BluetoothPermissionState,
    onRetryFromError: () -> Unit,
    onCloseClicked: () -> Unit,
) = devicemanagement2.BluetoothPermissionsScreen(bluetoothPermissionState, onRetryFromError, onCloseClicked)

@Composable
internal fun NoDevicesFoundView(onRetry: () -> Unit, onSomethingWentWrong: () -> Unit) =
    devicemanagement2.NoDevicesFoundView(onRefreshClick = onRetry, onHelpClick = onSomethingWentWrong)

@Composable
internal fun FactoryResetModal(showModal: Boolean, onErrorMessage: () -> Unit, onDismissed: () -> Unit) =
    devicemanagement2.FactoryResetModal(visible = showModal, onEmailClick = onErrorMessage, onModalDismissed = onDismissed)

/** The support email about a device that was not found, from [emailData]. */
internal fun Email.Companion.buildEmailMessage(emailData: SmartDeviceEmailData, context: Context): Email =
    buildEmailMessage(data = emailData, context = context)

@Composable
internal fun BluetoothDeviceConnectedView(onDone: () -> Unit) =
    app.devicemanagement.BluetoothDeviceConnectedView(onAnimationCompleted = onDone)

@Composable
internal fun WiFiDetailsView(
    state: WiFiDetailsViewState,
    onAcknowledge: () -> Unit,
    onSSIDTapped: () -> Unit,
    onPasswordChanged: (String) -> Unit,
    onConnect: (String, String) -> Unit,
) = devicemanagement2.WiFiDetailsView(
    viewState = state,
    onSSIDAlertAcknowledged = onAcknowledge,
    onSSIDFieldTapped = onSSIDTapped,
    onPasswordUpdated = onPasswordChanged,
    onConnectWiFi = onConnect,
)

/** The app's dialog, shown while [isShown]; [primaryButton] is its main button, [secondaryButton] an optional second. */
@Composable
internal fun CoralDialog(
    isShown: Boolean,
    title: String,
    message: String?,
    primaryButton: CoralButton,
    secondaryButton: CoralButton?,
    properties: DialogProperties,
    onDismisser: () -> Unit,
) = app.ui.actionrow.CoralDialog(
    visible = isShown,
    title = title,
    message = message,
    affirmativeButton = primaryButton,
    dismissButton = secondaryButton,
    dialogProperties = properties,
    onDismiss = onDismisser,
)
