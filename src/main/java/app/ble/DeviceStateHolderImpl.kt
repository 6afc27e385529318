package app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the latest device event, starting from [initialEvent]; observers get the latest event and
 * every one after it.
 */
class DeviceStateHolderImpl(initialEvent: DeviceEvent) : PaymentType {

    private val events = MutableStateFlow(initialEvent)

    private val mutableErrorMessage = MutableStateFlow<String?>(null)

    override val errorMessage: StateFlow<String?> = mutableErrorMessage.asStateFlow()

    override fun observeEvents(): Flow<DeviceEvent> = events.asStateFlow()

    override fun setSearchState(searchState: SearchState) {
        events.value = DeviceEvent.SearchStateChanged(searchState)
    }

    override fun setScannedDevices(devices: List<Device>) {
        events.value = DeviceEvent.DevicesFound(devices)
    }

    override fun setConnectionState(connectionState: ConnectionState) {
        events.value = DeviceEvent.ConnectionStateUpdated(connectionState)
    }

    override fun setCertificateResult(success: Boolean) {
        events.value = if (success) {
            DeviceEvent.CharacteristicsWriteSuccess
        } else {
            DeviceEvent.CharacteristicsWriteFailure
        }
    }

    override fun setErrorMessage(message: String?) {
        mutableErrorMessage.value = message
    }
}
