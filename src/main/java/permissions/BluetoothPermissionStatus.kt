package permissions

/**
 * Bluetooth reports its permission as a PermissionState, which, unlike PermissionStatus, can be
 * Resetting while the adapter restarts.
 */
typealias BluetoothPermissionStatus = PermissionState
