/*
 * Keeps the Wi-Fi state in a StateFlow, so collectors get the latest value, and sends events
 * through a SharedFlow without replay, so only current collectors see them.
 */
package app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class WifiStateStoreImpl : WifiStateStore {

    /**
     * Starts as DisconnectedState; setting an equal value again does not re-emit.
     */
    private val mutableWifiState = MutableStateFlow<ConnectionState2>(ConnectionState2.DisconnectedState)
    private val wifiState: Flow<ConnectionState2> = mutableWifiState.asStateFlow()

    /**
     * One buffer slot lets tryEmit succeed while a collector is busy; a second pending event is
     * dropped.
     */
    private val mutableWifiEvents = MutableSharedFlow<WifiEvent>(extraBufferCapacity = 1)
    override val wifiEvents: Flow<WifiEvent> = mutableWifiEvents.asSharedFlow()

    /**
     * Only ConnectionStateBase subtypes are stored; any other state is ignored.
     */
    override fun setWifiState(state: ConnectionState2) {
        when (state) {
            is ConnectionState2.ConnectionStateBase -> {
                mutableWifiState.value = state
            }
        }
    }

    override val wifiStates: Flow<ConnectionState2>
        get() = wifiState

    override fun emitWifiEvent(wifiEvent: WifiEvent) {
        when (wifiEvent) {
            is WifiEvent.ConnectionFailedEvent -> {
                mutableWifiEvents.tryEmit(wifiEvent)
            }
        }
    }
}
