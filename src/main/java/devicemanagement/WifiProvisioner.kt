/*
 * Declares suspending Wi-Fi provisioning steps: uploading a certificate with Long progress
 * callbacks, joining a network by SSID and password, and reading status or serial number, where
 * the two reads declare checked exceptions.
 */
package devicemanagement

import app.ble.DisconnectionAwaiter
import app.ble.SerialNumberReadException
import app.ble.StatusReadException

interface WifiProvisioner {

    suspend fun uploadCertificate(certificate: HeatpumpCertificate, progressHandler: (Long) -> Unit)
    suspend fun connectWifi(ssid: String, password: String)

    @Throws(StatusReadException::class)
    suspend fun getStatus(): DisconnectionAwaiter

    @Throws(SerialNumberReadException::class)
    suspend fun getSerialNumber(): String
}
