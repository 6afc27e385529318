package unnamed

/*
 * The device management settings screen under the name its graph lists it by.
 */

val DeviceManagementSettingsDestination =
    app.devicemanagement.destinations.DeviceManagementSettingsDestination
