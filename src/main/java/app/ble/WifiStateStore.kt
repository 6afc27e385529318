/*
 * Contract for storing the current Wi-Fi state and emitting one-off Wi-Fi events as flows.
 */
package app.ble

import kotlinx.coroutines.flow.Flow

interface WifiStateStore {
    val wifiEvents: Flow<WifiEvent>
    fun setWifiState(state: ConnectionState2)
    val wifiStates: Flow<ConnectionState2>
    fun emitWifiEvent(wifiEvent: WifiEvent)
}
