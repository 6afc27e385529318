/*
 * Wraps a Bluetooth permission status so it can serve as a PermissionState.
 */
package app.permission

import permissions.BluetoothPermissionStatus

sealed class BluetoothPermissionState : PermissionState {
    data class BluetoothPermission(val status: BluetoothPermissionStatus) : BluetoothPermissionState()
}
