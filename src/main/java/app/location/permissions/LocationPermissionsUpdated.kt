/*
 * Event carrying a newly observed permission status into the location permissions view model.
 */
package app.location.permissions

import permissions.PermissionStatus

data class LocationPermissionsUpdated(
    val status: PermissionStatus
)
