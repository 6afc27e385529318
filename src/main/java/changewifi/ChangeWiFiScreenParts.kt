package changewifi

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.devicemanagement.WiFiDetailsViewState
import app.locationpermission.LocationPermissionState
import app.mvi.ArchitectureComposeViewModel
import app.mvi.ArchitectureViewModelFactory
import app.ui.actionrow.CoralButton

/*
 * The change-Wi-Fi screen's calls in the names it makes them by, each passed on to the shared view or helper it names.
 */

/** The screen's Android view model, kept in [viewModelStoreOwner] under [classSimpleName]. */
@Composable
internal fun <A : Any, V : Any> androidArchitectureViewModel(
    classSimpleName: String?,
    viewModelStoreOwner: NavBackStackEntry,
    factory: ArchitectureViewModelFactory<A, V>,
): ArchitectureComposeViewModel<A, V> =
    app.mvi.androidArchitectureViewModel(key = classSimpleName, navBackStackEntry = viewModelStoreOwner as ViewModelStoreOwner, viewModelFactory = factory)

/** The transitions between the flow's steps. */
internal val changeWiFiTransitionSpec = transitionSpec

/** The location permission step: [cancelSetAction] opens the app settings, [finishSetupAction] the location settings. */
@Composable
internal fun LocationPermissionsView(
    permissionState: LocationPermissionState,
    cancelSetAction: () -> Unit,
    finishSetupAction: () -> Unit,
) = app.locationpermission.LocationPermissionsView(permissionState, cancelSetAction, finishSetupAction)

@Composable
internal fun BluetoothDeviceConnectedView(onAnimationComplete: () -> Unit) =
    app.devicemanagement.BluetoothDeviceConnectedView(onAnimationCompleted = onAnimationComplete)

/**
 * The Wi-Fi form; the form's alert acknowledgement goes to [onSSIDFieldTapped] and a tap on the network field to
 * [onSecurityTypeTapped], as the screen passes them.
 */
@Composable
internal fun WiFiDetailsView(
    state: WiFiDetailsViewState,
    onSSIDFieldTapped: () -> Unit,
    onSecurityTypeTapped: () -> Unit,
    updatePassword: (String) -> Unit,
    onConnectTapped: (String, String) -> Unit,
) = devicemanagement.WiFiDetailsView(
    viewState = state,
    onSSIDAlertAcknowledged = onSSIDFieldTapped,
    onSSIDFieldTapped = onSecurityTypeTapped,
    onPasswordUpdated = updatePassword,
    onConnectWiFi = onConnectTapped,
)

/** A dialog button labelled [name] that runs [action]. */
internal fun CoralButton(name: String, action: () -> Unit): CoralButton = CoralButton(text = name, onClick = action)

/**
 * The app's dialog, shown while [showCompose] is true. With no [positiveButton] the [negativeButton] is its only button.
 */
@Composable
internal fun CoralDialog(
    showCompose: Boolean,
    title: String,
    message: String?,
    negativeButton: CoralButton,
    positiveButton: CoralButton?,
    properties: DialogProperties,
    onDismissRequest: () -> Unit,
) = app.ui.actionrow.CoralDialog(
    visible = showCompose,
    title = title,
    message = message,
    affirmativeButton = positiveButton ?: negativeButton,
    dismissButton = if (positiveButton != null) negativeButton else null,
    dialogProperties = properties,
    onDismiss = onDismissRequest,
)
