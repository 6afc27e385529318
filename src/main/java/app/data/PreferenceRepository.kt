package app.data

import app.tormevik.model.DevicePreferenceModel
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing Smart Charging device preferences.
 *
 * Provides methods to retrieve and update preference settings for a specific device.
 */
interface PreferenceRepository {

    /**
     * Observes preferences for a specific device as a [Flow].
     *
     * @param accountNumber The account identifier.
     * @param deviceId The identifier of the device of interest.
     * @return A flow emitting the device's [DevicePreferenceModel.DevicePreferences].
     */
    fun observePreference(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    ): Flow<DevicePreferenceModel.DevicePreferences?>

    /**
     * Observes device-specific preference settings as a [Flow].
     *
     * @param accountNumber The account identifier.
     * @param deviceId The identifier of the device of interest.
     * @return A [Flow] that emits the [DevicePreferenceModel.DevicePreferenceSettings].
     */
    fun observeStatus(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    ): Flow<DevicePreferenceModel.DevicePreferenceSettings?>

    /**
     * Observes preferences for multiple devices on an account.
     *
     * @param accountNumber The account identifier.
     * @return A flow emitting a [Map] of [FentaNiaDeviceId] to their [DevicePreferenceModel.DevicePreferences].
     */
    fun observePreferences(
        accountNumber: String
    ): Flow<Map<FentaNiaDeviceId, DevicePreferenceModel.DevicePreferences>>

    /**
     * Updates the preference settings for a specific device.
     *
     * @param deviceId The identifier of the device to update.
     * @param preference The new [DevicePreferenceModel.DevicePreferences] to apply.
     */
    suspend fun setPreference(
        deviceId: FentaNiaDeviceId,
        preference: DevicePreferenceModel.DevicePreferences
    )

    /**
     * Forces a refresh of the device preference.
     */
    suspend fun refreshPreference(accountNumber: String, deviceId: FentaNiaDeviceId)

    /**
     * Deletes a specific device preference.
     */
    suspend fun deletePreference(accountNumber: String, deviceId: FentaNiaDeviceId)

    /**
     * Deletes all device preferences for a specific account.
     */
    suspend fun deletePreferences(accountNumber: String)
}
