/*
 * A sealed set of device connection states, so a when over them can cover every case without an
 * else branch.
 */
package device

import app.bluetooth.NetworkType

sealed interface DeviceConnectionState {

    data object Idle : DeviceConnectionState
    data object Searching : DeviceConnectionState
    data object Failed : DeviceConnectionState
    /**
     * The only state that carries data. Besides the identifiers, it keeps a disconnection flag.
     */
    data class Connected(
        val networkOption: NetworkType,
        val deviceUUID: String,
        val deviceSerial: String,
        val isDisconnected: Boolean,
    ) : DeviceConnectionState

}
