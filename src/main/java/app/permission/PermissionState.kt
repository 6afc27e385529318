package app.permission

/**
 * Resolved permission result. Granted means both location and Bluetooth are granted.
 */
interface PermissionState {
    data object Granted : PermissionState
}
