/*
 * Shows the Bluetooth permissions view for the given state with a notice text taken from
 * WiFiDetailsStrings. Both settings callbacks pass unchanged to BluetoothPermissionsView, and this
 * function never calls them itself.
 */
package devicemanagement

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.devicemanagement.bluetoothpermission.BluetoothPermissionState
import app.devicemanagement.bluetoothpermission.BluetoothPermissionsView

@Composable
fun PermissionsView(
    state: BluetoothPermissionState,
    onGoToAppSettings: () -> Unit,
    onGoToBluetoothSettings: () -> Unit,
) {
    val bluetoothPermissionsNoticeText = stringResource(WiFiDetailsStrings.bluetoothPermissionsNotice)
    BluetoothPermissionsView(state, bluetoothPermissionsNoticeText, onGoToAppSettings, onGoToBluetoothSettings)
}
