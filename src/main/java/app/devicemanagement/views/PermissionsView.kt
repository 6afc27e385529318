package app.devicemanagement.views

import androidx.compose.runtime.Composable
import app.devicemanagement.bluetoothpermission.BluetoothPermissionState

/**
 * The Bluetooth permission step of the change-Wi-Fi flows: the app's Bluetooth permissions view for [permissionState],
 * whose two settings pages call [cancelSetAction] (app settings) and [finishSetupAction] (Bluetooth settings).
 */
@Composable
fun PermissionsView(
    permissionState: BluetoothPermissionState,
    cancelSetAction: () -> Unit,
    finishSetupAction: () -> Unit,
) {
    devicemanagement.PermissionsView(permissionState, cancelSetAction, finishSetupAction)
}
