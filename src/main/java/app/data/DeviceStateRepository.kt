package app.data

import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing Smart Charging device state.
 *
 * Provides methods to observe and refresh device state.
 */
interface DeviceStateRepository {

    /**
     * Observes state for the given [deviceId] as a [Flow].
     *
     * @param deviceId The identifier of the device of interest.
     * @return A [Flow] emitting a [Map] of [FentaNiaDeviceId] to their [DeviceTelemetry.ThermostatTelemetry].
     */
    fun observeDeviceStatuses(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    ): Flow<Map<FentaNiaDeviceId, DeviceTelemetry.ThermostatTelemetry>>

    /**
     * Forces a refresh of the device state for the given [deviceId].
     *
     * @param deviceId The identifier of the device to refresh.
     */
    suspend fun updateDeviceStatus(accountNumber: String, deviceId: FentaNiaDeviceId)
}
