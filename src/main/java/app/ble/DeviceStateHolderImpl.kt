package app.ble

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Emits the device events, starting with [initialEvent]; a new observer gets the latest event and
 * every one after it, repeated events included.
 */
class DeviceStateHolderImpl(initialEvent: DeviceEvent) : PaymentType {

    private val events = MutableSharedFlow<DeviceEvent>(
        replay = 1,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    ).apply { tryEmit(initialEvent) }

    private val mutableErrorMessage = MutableStateFlow<String?>(null)

    override val errorMessage: StateFlow<String?> = mutableErrorMessage.asStateFlow()

    override fun observeEvents(): Flow<DeviceEvent> = events.asSharedFlow()

    override fun setSearchState(searchState: SearchState) {
        events.tryEmit(DeviceEvent.SearchStateChanged(searchState))
    }

    override fun setScannedDevices(devices: List<Device>) {
        events.tryEmit(DeviceEvent.DevicesFound(devices))
    }

    override fun setConnectionState(connectionState: ConnectionState) {
        events.tryEmit(DeviceEvent.ConnectionStateUpdated(connectionState))
    }

    override fun setCertificateResult(success: Boolean) {
        events.tryEmit(
            if (success) DeviceEvent.CharacteristicsWriteSuccess else DeviceEvent.CharacteristicsWriteFailure,
        )
    }

    override fun setErrorMessage(message: String?) {
        mutableErrorMessage.value = message
        // BleWifiDeviceManager hands the read of c56575a9 (the device's signed nonce details) here;
        // heat-pump provisioning waits for it as a nonce event.
        events.tryEmit(if (message != null) DeviceEvent.NonceReadSuccess(message) else DeviceEvent.NonceReadFailure)
    }
}
