package app.fentania.networkservice

import S4.e
import S4.y
import app.data.DeviceStateRepository
import errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import app.tormevik.model.DeviceTelemetry.ThermostatTelemetry
import app.tormevik.model.FentaNiaDeviceId
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery

class ApolloThermostatTelemetryService(
    private val client: L4.b_2,
) : DeviceStateRepository {

    override suspend fun updateDeviceStatus(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
    ) {
        // The response is not returned here; observeDeviceStatuses reads this same query with
        // CacheOnly.
        client.n0(GetFentaNiaThermostatTelemetryQuery(accountNumber, deviceId.id))
            .e(S4.j_2.NetworkOnly)
            .await()
    }

    /**
     * Responses with no data, no matching device or no usable temperature are skipped, so nothing
     * is emitted for them. Each emitted map holds one entry.
     */
    override fun observeDeviceStatuses(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
    ): Flow<Map<FentaNiaDeviceId, ThermostatTelemetry>> = client
        .n0(GetFentaNiaThermostatTelemetryQuery(accountNumber, deviceId.id))
        .e(S4.j_2.CacheOnly)
        .y()
        .mapNotNull { response ->
            response.c?.findDeviceTemperature(deviceId)?.let {
                mapOf(deviceId to it)
            }
        }
}
