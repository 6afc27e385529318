package heatpump.provisioning

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import app.analytics4.AnalyticsScreen
import app.devicemanagement.AlertViewConfiguration
import app.devicemanagement.DeviceManagementViewState
import app.devicemanagement.DeviceManagementWiFiDetailsViewModel
import app.devicemanagement.WiFiDetailsEvent
import app.devicemanagement.WiFiDetailsViewState
import app.mvi.ComposeViewModel
import app.ui.actionrow.CoralButton
import devicemanagement.DeviceManagementChildViewState

/*
 * The heat-pump Wi-Fi form screen's calls in the names it makes them by, each passed on to the shared code it names.
 */

/** The Wi-Fi form view model for [screen], its analytics naming the device type it came from ([cameFromSource]). */
internal fun DeviceManagementWiFiDetailsViewModel.Factory.create(
    screen: AnalyticsScreen,
    cameFromSource: String,
): ComposeViewModel<WiFiDetailsEvent, DeviceManagementViewState> = create(analyticsScreen = screen, analyticsDeviceType = cameFromSource)

/** The Wi-Fi form's state. */
internal val DeviceManagementChildViewState.WiFiDetails.wiFiState: WiFiDetailsViewState get() = state

/** The alert about the network name, with [bodyMessage] as its text. */
internal fun AlertViewConfiguration(title: String, bodyMessage: String): AlertViewConfiguration =
    AlertViewConfiguration(title = title, ssidAlertBodyText = bodyMessage)

/** The app's dialog, shown while [show]; [actionButton] is its main button, [secondaryButton] an optional second. */
@Composable
internal fun CoralDialog(
    show: Boolean,
    title: String,
    bodyMessage: String?,
    actionButton: CoralButton,
    dismissProperties: DialogProperties,
    secondaryButton: CoralButton?,
    onDismissRequest: () -> Unit,
) = app.ui.actionrow.CoralDialog(
    visible = show,
    title = title,
    message = bodyMessage,
    affirmativeButton = actionButton,
    dismissButton = secondaryButton,
    dialogProperties = dismissProperties,
    onDismiss = onDismissRequest,
)
