/*
 * The same two lookups, implemented by the Apollo service and wrapped by the gateway.
 */
package app.credentials

interface ChargerCredentialsService {
    suspend fun getOCPPCredentials(deviceUUID: String): OCPPCredentials
    suspend fun getDeviceCredentials(deviceUUID: String): DeviceCredentials
}
