package app.data

import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.coroutines.flow.Flow

/**
 * Both methods need accountNumber as well as deviceId, and observeDeviceDetails returns a map
 * keyed by device ID even though only one device is asked for.
 */
interface DeviceDetailsRepository {

    /**
     * Observes detailed information for the given [deviceId] as a [Flow].
     *
     * @param deviceId The identifier of the device of interest.
     * @return A [Flow] emitting a [Map] of [FentaNiaDeviceId] to their [DeviceTelemetry.HeatPumpTelemetry].
     */
    fun observeDeviceDetails(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    ): Flow<Map<FentaNiaDeviceId, DeviceTelemetry.HeatPumpTelemetry>>

    /**
     * Deletes device details for the given [deviceId].
     *
     * @param deviceId The identifier of the device whose details should be removed.
     */
    suspend fun deleteDeviceDetails(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    )
}
