package app.data

import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for observing the state of a specific property device.
 */
interface PropertyDeviceRepository {
    /**
     * Observes the status of a specific device.
     * 
     * @param accountNumber The account identifier.
     * @param propertyId The property identifier.
     * @param deviceId The specific device identifier.
     * @return Flow emitting a [Map] of [FentaNiaDeviceId] to their [DeviceTelemetry.InverterTelemetry].
     */
    fun observeDeviceStates(
        accountNumber: String,
        propertyId: String,
        deviceId: FentaNiaDeviceId
    ): Flow<Map<FentaNiaDeviceId, DeviceTelemetry.InverterTelemetry>>

    /**
     * Removes a property from the account.
     */
    suspend fun removeProperty(accountNumber: String, propertyId: String)
}
