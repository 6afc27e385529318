package app.data

import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing Smart Charging device settings.
 */
interface DeviceSettingsRepository {

    /**
     * Observes device settings for a specific [accountNumber] as a [Flow].
     *
     * @param accountNumber The account identifier.
     * @return A flow emitting a [Map] of [FentaNiaDeviceId] to [SmartControlState].
     */
    fun observeDeviceSettings(
        accountNumber: String
    ): Flow<Map<FentaNiaDeviceId, SmartControlState>>

    /**
     * Handles the settings of a specific device.
     *
     * @param accountNumber The account identifier.
     * @param deviceId The identifier of the device.
     */
    suspend fun saveDeviceSettings(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    )

    /**
     * Clears all device settings for the given account.
     *
     * @param accountNumber The account identifier.
     */
    suspend fun clearDeviceSettings(accountNumber: String)
}
