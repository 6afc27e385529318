package onboarding

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.window.DialogProperties
import app.devicemanagement.WiFiDetailsViewState
import app.devicemanagement.bluetoothpermission.BluetoothPermissionState
import app.locationpermission.LocationPermissionState
import app.ui.actionrow.CoralButton
import devicemanagement2.buildEmailMessage
import faq.Email
import faq.SmartDeviceEmailData

/*
 * The views of the in-home display onboarding under the parameter names OBROVELOnboardingScreen
 * passes; each hands its arguments on to the shared view.
 */

/** The child step the onboarding shows. */
internal val OBROVELOnboardingViewState.state: OnboardingState get() = childViewState

/** The step transitions of the onboarding (see [transitionSpec]). */
internal fun onboardingTransitionSpec(): AnimatedContentTransitionScope<OnboardingState>.() -> ContentTransform =
    transitionSpec

/** The latest function held by [this] state, read when it is called. */
internal fun <F : Function<*>> State<F>.lambdaOf(): F = app.mvi.lambdaOf(this)

/** Help emails of the set-up go to the support address built by [buildEmailMessage]. */
internal val Email.Companion.Support: Email.Companion get() = this

internal fun buildEmailMessage(email: Email.Companion, data: SmartDeviceEmailData, context: Context): Email =
    email.buildEmailMessage(data, context)

@Composable
internal fun BrandingScaffold(
    navigationIcon: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = devicemanagement2.BrandingScaffold(navigationButton = navigationIcon, content = content)

/** The Bluetooth permission step: [onCancel] opens the app settings, [onRetry] the Bluetooth settings. */
@Composable
internal fun BluetoothPermissionsScreen(
    bluetoothPermissionState: BluetoothPermissionState,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
) = devicemanagement2.BluetoothPermissionsScreen(bluetoothPermissionState, onCancel, onRetry)

/** The location permission step: [onCancel] opens the app settings, [onContinue] the location settings. */
@Composable
internal fun LocationPermissionsView(
    locationPermissionState: LocationPermissionState,
    onCancel: () -> Unit,
    onContinue: () -> Unit,
) = app.locationpermission.LocationPermissionsView(locationPermissionState, onCancel, onContinue)

@Composable
internal fun NoDevicesFoundView(onRefresh: () -> Unit, onNeedHelp: () -> Unit) =
    devicemanagement2.NoDevicesFoundView(onRefreshClick = onRefresh, onHelpClick = onNeedHelp)

/** The factory reset help sheet: [onDismiss] is its email action, [onCancel] closes it. */
@Composable
internal fun FactoryResetModal(showDialog: Boolean, onDismiss: () -> Unit, onCancel: () -> Unit) =
    devicemanagement2.FactoryResetModal(visible = showDialog, onEmailClick = onDismiss, onModalDismissed = onCancel)

@Composable
internal fun BluetoothDeviceConnectedView(onClose: () -> Unit) =
    app.devicemanagement.BluetoothDeviceConnectedView(onAnimationCompleted = onClose)

@Composable
internal fun WiFiDetailsView(
    state: WiFiDetailsViewState,
    onWifiOptionClick: () -> Unit,
    onOtherOptionClick: () -> Unit,
    onPasswordChange: (String) -> Unit,
    onChangeWifi: (String, String) -> Unit,
) = devicemanagement2.WiFiDetailsView(
    viewState = state,
    onSSIDAlertAcknowledged = onWifiOptionClick,
    onSSIDFieldTapped = onOtherOptionClick,
    onPasswordUpdated = onPasswordChange,
    onConnectWiFi = onChangeWifi,
)

/** The app's dialog, shown while [visible]; [primaryButton] is its main button, [secondaryButton] an optional second. */
@Composable
internal fun CoralDialog(
    visible: Boolean,
    title: String,
    message: String?,
    primaryButton: CoralButton,
    secondaryButton: CoralButton?,
    properties: DialogProperties,
    onDismiss: () -> Unit,
) = app.ui.actionrow.CoralDialog(
    visible = visible,
    title = title,
    message = message,
    affirmativeButton = primaryButton,
    dismissButton = secondaryButton,
    dialogProperties = properties,
    onDismiss = onDismiss,
)
