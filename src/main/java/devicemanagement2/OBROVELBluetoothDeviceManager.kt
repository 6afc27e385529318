/*
 * Declares the suspend operations for device setup: scanning and connecting, reading a consumer
 * ID, provisioning with a certificate while reporting Long progress, and sending Wi-Fi
 * credentials.
 */
package devicemanagement2

import app.ble.DeviceConnectionException
import app.ble.DisconnectionAwaiter

interface OBROVELBluetoothDeviceManager {

    suspend fun connectToWiFi(ssid: String, password: String)

    @Throws(DeviceManagementException::class)
    suspend fun readConsumerDeviceID(): String

    suspend fun provisionDevice(
        certificate: OctopusCadCertificate,
        progressHandler: (Long) -> Unit,
    )

    @Throws(DeviceConnectionException::class)
    suspend fun scanAndConnectToDevice(): DisconnectionAwaiter
}
