/*
 * Contract to observe, fetch and refresh an account's devices; the observed list may be null.
 */
package app.fentania.repository

import app.devices2.Device
import kotlinx.coroutines.flow.Flow

interface DevicesRepository {
    fun observeDevices(
        accountNumber: String,
        propertyId: String,
    ): Flow<List<Device>?>

    suspend fun fetchDevices(accountNumber: String): List<Device>

    suspend fun refreshDevices(accountNumber: String)
}
