/*
 * Wi-Fi connection failures, flagging an invalid SSID or invalid credentials when known.
 */
package app.ble

sealed class WifiEvent {
    data class ConnectionFailedEvent(
        val invalidSsid: Boolean = false,
        val invalidCredentials: Boolean = false,
    ) : WifiEvent()
}
