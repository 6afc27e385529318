package app.devicemanagement

import androidx.compose.runtime.Composable
import app.devicemanagement.bluetoothpermission.BluetoothPermissionState

/** The Bluetooth radio and permission state, recomputed on each resume; see the bluetoothpermission observer. */
@Composable
internal fun observeBluetoothPermissionState(): BluetoothPermissionState =
    app.devicemanagement.bluetoothpermission.observeBluetoothPermissionState()
