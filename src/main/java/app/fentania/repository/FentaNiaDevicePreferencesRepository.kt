/*
 * Defines how to read and change per-device preferences within an account. Suspend calls refresh,
 * clear or set stored preferences. Flows expose one device's preference, its settings, or a map of
 * every device's preferences keyed by FentaNiaDeviceId. Every read flow is nullable, so collectors
 * must handle an absent value.
 */
package app.fentania.repository

import app.tormevik.model.DevicePreferenceModel.DevicePreferenceSettings
import app.tormevik.model.DevicePreferenceModel.DevicePreferences
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.coroutines.flow.Flow

/**
 * setDevicePreference is the only member keyed by device id alone, with no account number.
 * devicesPreferences may emit a null map as well as a populated one.
 */
interface FentaNiaDevicePreferencesRepository {
    /**
     * Refresh devices preferences
     */
    suspend fun refreshDevicesPreferences(
        accountNumber: String
    )

    /**
     * Refresh device preference
     */
    suspend fun refreshDevicePreference(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    )

    /**
     * Clear device preference
     */
    suspend fun clearDevicePreference(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    )

    /**
     * Set device preference
     */
    suspend fun setDevicePreference(
        deviceId: FentaNiaDeviceId,
        preference: DevicePreferences
    )

    /**
     * Device preference settings
     */
    fun devicePreferenceSettings(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    ): Flow<DevicePreferenceSettings?>

    /**
     * Device preference
     */
    fun devicePreference(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    ): Flow<DevicePreferences?>

    /**
     * Devices preferences
     */
    fun devicesPreferences(
        accountNumber: String
    ): Flow<Map<FentaNiaDeviceId, DevicePreferences>?>
}
