package app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the device events of a [BleSession] and emits them to the UI.
 */
interface PaymentType {
    /** The events, starting with the latest one. */
    fun observeEvents(): Flow<DeviceEvent>

    /** The last error message read from the device, or null. */
    val errorMessage: StateFlow<String?>

    fun setSearchState(searchState: SearchState)

    fun setScannedDevices(devices: List<Device>)

    fun setConnectionState(connectionState: ConnectionState)

    /** Reports whether the certificate characteristics were all written. */
    fun setCertificateResult(success: Boolean)

    fun setErrorMessage(message: String?)
}
