/*
 * The states of a Bluetooth LE link to a smart device; only Connected carries the device, and
 * Error carries an optional message.
 */
package app.ble

/**
 * The Bluetooth LE connection to a smart device.
 */
sealed interface ConnectionState {
    data object Unknown : ConnectionState

    data object Offline : ConnectionState

    data object Connecting : ConnectionState

    data class Connected(val device: Device) : ConnectionState

    data object Disconnected : ConnectionState

    data object Failed : ConnectionState

    data class Error(val message: String?) : ConnectionState
}
