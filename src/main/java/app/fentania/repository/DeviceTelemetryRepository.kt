/*
 * Contract for reading device telemetry for an account. Callers can fetch one device, fetch a list
 * of devices under a property, or observe that list as a live stream.
 */
package app.fentania.repository

import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.model.DeviceTelemetryData
import kotlinx.coroutines.flow.Flow

interface DeviceTelemetryRepository {
    /**
     * Here propertyId defaults to null, while the list and stream methods below require it.
     */
    suspend fun fetchDeviceTelemetry(
        accountNumber: String,
        propertyId: String? = null,
        device: FentaNiaDevice,
    ): DeviceTelemetryData

    suspend fun fetchDevicesTelemetry(
        accountNumber: String,
        propertyId: String,
        devices: List<FentaNiaDevice>,
    ): List<DeviceTelemetryData>

    /**
     * Emits maps from device id to telemetry rather than a list, so results are looked up by id.
     */
    fun observeDevicesTelemetry(
        accountNumber: String,
        propertyId: String,
        devices: List<FentaNiaDevice>,
    ): Flow<Map<FentaNiaDeviceId, DeviceTelemetry>>
}
