/*
 * Defines smart-control settings per device within an account. A nullable flow maps each
 * FentaNiaDeviceId to a SmartControlState that may itself be null. Suspend calls update one device
 * or refresh the whole account.
 */
package app.fentania.repository

import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.coroutines.flow.Flow

interface FentaNiaDeviceSettingsRepository {
    /**
     * Devices settings
     */
    fun devicesSettings(
        accountNumber: String
    ): Flow<Map<FentaNiaDeviceId, SmartControlState?>?>

    /**
     * Update device settings
     */
    suspend fun updateDeviceSettings(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    )

    /**
     * Refresh device settings
     */
    suspend fun refreshDeviceSettings(
        accountNumber: String,
    )
}
