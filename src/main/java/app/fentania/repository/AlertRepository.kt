/*
 * Contract to watch an account's current device alert, optionally for one device, and to clear the
 * account's alerts.
 */
package app.fentania.repository

import app.tormevik.model.DeviceAlert
import kotlinx.coroutines.flow.Flow

interface AlertRepository {
    fun alert(
        accountNumber: String,
        deviceId: String? = null,
    ): Flow<DeviceAlert?>

    suspend fun clearAlerts(accountNumber: String)
}
