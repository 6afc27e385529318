/*
 * Immutable snapshot returned by observeLocationPermissionState: the services flag, the request
 * flag, the live Accompanist state used to launch requests, and the derived status.
 */
package app.locationpermission

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
data class LocationPermissionState(
    val isEnabled: Boolean,
    val isRequested: Boolean,
    val state: MultiplePermissionsState,
    val status: PermissionStatus,
)
