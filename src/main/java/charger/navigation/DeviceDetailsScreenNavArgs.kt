/*
 * Carries the UUID of the device that device details shows.
 */
package charger.navigation

data class DeviceDetailsScreenNavArgs(
    val deviceUUID: String,
)
