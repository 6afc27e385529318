package changewifi.screens

import androidx.compose.runtime.Composable
import app.permission3.LegacyOHMBluetoothPermissionScreen

/**
 * The legacy Bluetooth permission screen under the callback names the change-Wi-Fi flow uses, passed in the same
 * order as the flow's location permission step passes its own: close, the app's settings page, the system
 * Bluetooth settings, and the next step once the permission is granted.
 */
@Composable
internal fun LegacyOHMBluetoothPermissionScreen(
    onGoBack: () -> Unit,
    onCancel: () -> Unit,
    onSetUpBluetooth: () -> Unit,
    onBluetoothAllowed: () -> Unit,
) = LegacyOHMBluetoothPermissionScreen(
    onClose = onGoBack,
    onGoToAppSettings = onCancel,
    onGoToBluetoothSettings = onSetUpBluetooth,
    onPermissionGranted = onBluetoothAllowed,
)
