package app.data

import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing Smart Charging device status.
 *
 * Provides methods to observe and refresh the status of devices.
 */
interface DeviceStatusRepository {

    /**
     * Observes device statuses for the given [deviceId] as a [Flow].
     *
     * @param deviceId The identifier of the device of interest.
     * @return A [Flow] emitting a [Map] of [FentaNiaDeviceId] to their [DeviceTelemetry.InverterTelemetry].
     */
    fun observeStatuses(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    ): Flow<Map<FentaNiaDeviceId, DeviceTelemetry.InverterTelemetry>>

    /**
     * Forces a refresh of the device status for the given [deviceId].
     *
     * @param deviceId The identifier of the device to refresh status for.
     */
    suspend fun refreshStatus(accountNumber: String, deviceId: FentaNiaDeviceId)
}
