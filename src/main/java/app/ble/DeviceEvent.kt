package app.ble

/**
 * Events of a [BleSession] for the UI: search progress, devices found, connection changes and the
 * results of writes and reads.
 */
sealed interface DeviceEvent {
    data object NoEvent : DeviceEvent

    data class SearchStateChanged(val state: SearchState) : DeviceEvent

    data class DevicesFound(val devices: List<Device>) : DeviceEvent

    data class ConnectionStateUpdated(val state: ConnectionState) : DeviceEvent

    data object CharacteristicsWriteSuccess : DeviceEvent

    data object CharacteristicsWriteFailure : DeviceEvent

    /** The nonce read from the device, as JSON text. */
    data class NonceReadSuccess(val value: String) : DeviceEvent

    data object NonceReadFailure : DeviceEvent
}
