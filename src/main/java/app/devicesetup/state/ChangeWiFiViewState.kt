/*
 * Holds the current pairing step to render, plus a disconnection flag that defaults to false.
 */
package app.devicesetup.state

data class ChangeWiFiViewState(
    val childViewState: PairingState,
    val showDisconnection: Boolean = false,
)
