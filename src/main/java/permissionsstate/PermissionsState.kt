package permissionsstate

import permissions.PermissionStatus

/**
 * The camera and location permissions the snap game needs. Unknown is a permission not asked yet (or, on Android, no
 * longer askable); Denied is one the user refused but may still be asked for again.
 */
data class PermissionsState(
    val cameraPermissionStatus: PermissionStatus,
    val locationPermissionStatus: PermissionStatus,
) {
    private val statuses get() = listOf(cameraPermissionStatus, locationPermissionStatus)

    val allGranted: Boolean get() = statuses.all { it == PermissionStatus.Granted }

    /** A permission has not been answered yet. */
    val isUndetermined: Boolean get() = statuses.any { it == PermissionStatus.Unknown }

    /** A permission was refused or turned off. */
    val isDenied: Boolean get() = statuses.any { it == PermissionStatus.Denied || it == PermissionStatus.Disabled }

    /** The system dialog can still be shown for what is missing. */
    val shouldRequestPermissions: Boolean get() = isUndetermined

    /** Only the app's system settings can grant what is missing. */
    val shouldOpenSettings: Boolean get() = !isUndetermined && isDenied
}
