/*
 * Screen state holding the active child screen and a disconnection flag that defaults to false.
 */
package changewifi

data class ChangeWiFiViewState(
    val childViewState: ChangeWiFiChildState,
    val showDisconnection: Boolean = false,
)
