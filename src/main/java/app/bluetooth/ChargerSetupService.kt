/*
 * Suspending contract for charger setup over Bluetooth: opening a connection, reading the device's
 * identity and network details, and sending Wi-Fi and server credentials.
 */
package app.bluetooth

import app.ble.BluetoothOperationException
import app.ble.DisconnectionAwaiter

interface ChargerSetupService {
    suspend fun connectToWiFi(ssid: String, password: String)

    /**
     * Returns a SuspendAction instead of finishing the work, so the caller chooses when to run the
     * follow-up step.
     */
    suspend fun provisionDevice(urlString: String, username: String, password: String): SuspendAction

    @Throws(BluetoothOperationException::class)
    suspend fun scanAndConnectToDevice(): DisconnectionAwaiter

    @Throws(NetworkTypeException::class)
    suspend fun readDeviceNetworkOption(): NetworkType

    @Throws(DeviceReadException::class)
    suspend fun readDeviceSerialNumber(): String

    @Throws(DeviceReadException::class)
    suspend fun readDeviceUUID(): String
}
