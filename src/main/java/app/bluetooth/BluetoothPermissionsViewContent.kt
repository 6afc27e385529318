/*
 * Composable wrapper that passes the Bluetooth permission state and both settings callbacks to
 * BluetoothPermissionsView, adding a localized close label.
 */
package app.bluetooth

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.devicemanagement.bluetoothpermission.BluetoothPermissionState
import app.devicemanagement.bluetoothpermission.BluetoothPermissionsView
import app.kraken.charging.StringIds

@Composable
fun BluetoothPermissionsViewContent(
    state: BluetoothPermissionState,
    onGoToAppSettings: () -> Unit,
    onGoToBluetoothSettings: () -> Unit,
) {
    // Arguments are positional, so their order must match BluetoothPermissionsView's parameters;
    // the close text is resolved from string resources at composition time.
    BluetoothPermissionsView(
        state,
        stringResource(StringIds.stringClose),
        onGoToAppSettings,
        onGoToBluetoothSettings,
    )
}
