/*
 * Holds the current setup step's state and whether a disconnection is shown, which is false by
 * default.
 */
package app.charger.changewifi

data class ChangeWiFiViewState(
    val childViewState: DeviceSetupState,
    val showDisconnection: Boolean = false
)
