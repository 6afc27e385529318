/*
 * Launches the runtime permission request for the permissions held in a BluetoothPermissionState.
 */
package app.devicemanagement.bluetoothpermission

import com.google.accompanist.permissions.ExperimentalPermissionsApi

@OptIn(ExperimentalPermissionsApi::class)
internal fun BluetoothPermissionState.requestPermissions() = state.launchMultiplePermissionRequest()
