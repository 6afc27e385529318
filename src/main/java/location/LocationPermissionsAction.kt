package location

/** The action that hands the location permission view model the latest status; see [app.location.permissions.LocationPermissionsUpdated]. */
typealias LocationPermissionsAction = app.location.permissions.LocationPermissionsUpdated
