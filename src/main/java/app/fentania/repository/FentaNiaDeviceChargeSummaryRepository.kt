/*
 * Defines how to refresh and observe one device's charge summary for an account, as a single
 * session that is null when there isn't one.
 */
package app.fentania.repository

import app.tormevik.model.DeviceChargingSession
import app.tormevik.model.FentaNiaDevice
import kotlinx.coroutines.flow.Flow

interface FentaNiaDeviceChargeSummaryRepository {
    /**
     * Refresh charge summary
     */
    suspend fun refreshChargeSummary(
        accountNumber: String,
        device: FentaNiaDevice,
    )

    /**
     * Charge summary
     */
    fun chargeSummary(
        accountNumber: String,
        device: FentaNiaDevice,
    ): Flow<DeviceChargingSession?>
}
