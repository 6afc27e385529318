/*
 * Contract callers use to request a charger's credentials by device UUID.
 */
package app.credentials

interface ChargerCredentialsGateway {
    suspend fun getOCPPCredentials(deviceUUID: String): OCPPCredentials
    suspend fun getDeviceCredentials(deviceUUID: String): DeviceCredentials
}
