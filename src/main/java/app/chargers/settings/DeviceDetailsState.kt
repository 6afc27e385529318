/*
 * Screen states for device details: loading, loaded with the charger's access-point password,
 * Bluetooth PIN and serial number, or error.
 */
package app.chargers.settings

sealed class DeviceDetailsState {
    /**
     * Loading and Error hold no data and are single objects, so every check against them is an
     * identity match.
     */
    public data object LoadingState : DeviceDetailsState() {
        override fun toString(): String = "Loading"
    }

    public data class LoadedState(
        val accessPointPassword: String,
        val blePin: String,
        val serialNumber: String,
    ) : DeviceDetailsState() {
        override fun toString(): String =
            "Loaded(accessPointPassword=$accessPointPassword, blePin=$blePin, serialNumber=$serialNumber)"
    }

    public data object ErrorState : DeviceDetailsState() {
        override fun toString(): String = "Error"
    }
}
