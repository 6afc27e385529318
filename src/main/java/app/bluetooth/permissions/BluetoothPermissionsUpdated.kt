/*
 * Event carrying the latest Bluetooth permission status for the view model.
 */
package app.bluetooth.permissions

import permissions.PermissionState

data class BluetoothPermissionsUpdated(val status: PermissionState)
