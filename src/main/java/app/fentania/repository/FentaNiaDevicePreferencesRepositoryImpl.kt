/*
 * Implements the preferences contract by delegating each call to PreferenceRepository in the same
 * argument order. Suspend methods return whatever the service call returns. Flow methods emit a
 * placeholder first and drop consecutive repeats, so a collector gets a value at once.
 */
package app.fentania.repository

import app.data.PreferenceRepository
import app.tormevik.model.DevicePreferenceModel.DevicePreferenceSettings
import app.tormevik.model.DevicePreferenceModel.DevicePreferences
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

class FentaNiaDevicePreferencesRepositoryImpl(
    private val service: PreferenceRepository,
) : FentaNiaDevicePreferencesRepository {
    override suspend fun clearDevicePreference(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
    ) = service.deletePreference(accountNumber, deviceId)

    override suspend fun refreshDevicePreference(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
    ) = service.refreshPreference(accountNumber, deviceId)

    override suspend fun setDevicePreference(
        deviceId: FentaNiaDeviceId,
        preference: DevicePreferences
    ) = service.setPreference(deviceId, preference)

    override suspend fun refreshDevicesPreferences(
        accountNumber: String
    ) = service.deletePreferences(accountNumber)

    /**
     * Both single-device flows start with null, which collectors can't tell apart from a null sent
     * by the service. A following null is dropped as a repeat.
     */
    override fun devicePreferenceSettings(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    ): Flow<DevicePreferenceSettings?> =
        service.observeStatus(accountNumber, deviceId).onStart { emit(null) }.distinctUntilChanged()

    override fun devicePreference(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    ): Flow<DevicePreferences?> =
        service.observePreference(accountNumber, deviceId).onStart { emit(null) }.distinctUntilChanged()

    /**
     * The placeholder here is an empty map, not null, even though the type allows null. If the
     * service then emits {} followed by {id→p}, the collector sees {} once, then {id→p}.
     */
    override fun devicesPreferences(
        accountNumber: String
    ): Flow<Map<FentaNiaDeviceId, DevicePreferences>?> =
        service.observePreferences(accountNumber).onStart { emit(emptyMap()) }.distinctUntilChanged()
}
