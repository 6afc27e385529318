package app.locationpermission

import n5.a_2
import permissions.PermissionStatus

/**
 * observeLocationPermissionState computes status from the other three fields.
 */
data class LocationPermissionState(
    val isEnabled: Boolean,
    val isRequested: Boolean,
    val state: a_2,
    val status: PermissionStatus,
)
