package app.devicemanagement.bluetoothpermission

import androidx.compose.runtime.Composable
import app.bluetooth.BluetoothPermissionsViewContent

/**
 * The Bluetooth permissions view with the charger screens' request description, as
 * BluetoothPermissionsViewContent shows it.
 */
@Composable
internal fun BluetoothPermissionsView(
    state: BluetoothPermissionState,
    onGoToAppSettings: () -> Unit,
    onGoToBluetoothSettings: () -> Unit,
) = BluetoothPermissionsViewContent(state, onGoToAppSettings, onGoToBluetoothSettings)
