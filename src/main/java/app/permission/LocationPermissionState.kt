/*
 * Wraps a location PermissionStatus so it can serve as a PermissionState.
 */
package app.permission

import permissions.PermissionStatus

sealed class LocationPermissionState : PermissionState {
    data class LocationPermission(val status: PermissionStatus) : LocationPermissionState()
}
