/*
 * Renders the Bluetooth permissions screen by passing the given permission state, a localized
 * title and both settings callbacks straight through to the shared permissions view.
 */
package devicemanagement2

import app.devicemanagement.bluetoothpermission.BluetoothPermissionState
import app.devicemanagement.bluetoothpermission.BluetoothPermissionsView
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun BluetoothPermissionsScreen(
    state: BluetoothPermissionState,
    onGoToAppSettings: () -> Unit,
    onGoToBluetoothSettings: () -> Unit) {
    BluetoothPermissionsView(
        state,
        stringResource(Res.string.bluetooth_permissions_title),
        onGoToAppSettings,
        onGoToBluetoothSettings)
}
