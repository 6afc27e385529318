package app.location.permissions

/**
 * The location permissions view model's event, by the name the charger's change-Wi-Fi view model uses.
 */
typealias LocationPermissionsEvent = LocationPermissionsUpdated
