package app.fentania.networkservice

import app.data.DeviceDetailsRepository
import app.flex.graphql.GetFentaNiaHeatPumpTelemetryQuery
import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.FentaNiaDeviceId
import L4.b_2
import M4.e_2
import S4.j_2
import S4.e
import S4.y
import apollo.errors.c
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * this maps the heat pump telemetry query to the heat pump telemetry model
 */
class HeatPumpTelemetryService(private val client: b_2) : DeviceDetailsRepository {

    override suspend fun deleteDeviceDetails(accountNumber: String, deviceId: FentaNiaDeviceId) {
        // Issues the same query as observeDeviceDetails, but with j_2.NetworkOnly rather than
        // j_2.CacheOnly. The result of c() is discarded, so nothing is returned to the caller.
        client.n0(GetFentaNiaHeatPumpTelemetryQuery(accountNumber, deviceId.id))
            .e(j_2.NetworkOnly)
            .c()
    }

    override fun observeDeviceDetails(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
    ): Flow<Map<FentaNiaDeviceId, DeviceTelemetry.HeatPumpTelemetry>> =
        client.n0(GetFentaNiaHeatPumpTelemetryQuery(accountNumber, deviceId.id))
            .e(j_2.CacheOnly)
            .y()
            .let { apolloResponseFlow ->
                HeatPumpTelemetryFlow(apolloResponseFlow, deviceId)
            }

    class HeatPumpTelemetryFlow(
        private val source: Flow<e_2<GetFentaNiaHeatPumpTelemetryQuery.Data>>,
        private val deviceId: FentaNiaDeviceId,
    ) : Flow<Map<FentaNiaDeviceId, DeviceTelemetry.HeatPumpTelemetry>> {

        override suspend fun collect(collector: FlowCollector<Map<FentaNiaDeviceId, DeviceTelemetry.HeatPumpTelemetry>>) {
            // A response is skipped if its c is null or it holds no device with this id, so
            // collectors get no emission rather than a null or empty map. Each emission is a
            // single-entry map keyed by deviceId.
            source.collect { apolloResponse ->
                val forecast = apolloResponse.c?.findHeatPumpTelemetry(deviceId)
                if (forecast != null) {
                    collector.emit(mapOf(deviceId to forecast))
                }
            }
        }
    }
}
