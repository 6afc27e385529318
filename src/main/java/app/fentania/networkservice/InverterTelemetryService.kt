package app.fentania.networkservice

import app.data.DeviceStatusRepository
import app.flex.graphql.GetFentaNiaInverterTelemetryQuery
import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.FentaNiaDeviceId
import L4.b_2
import M4.e_2
import kotlin.time.Clock
import S4.j_2
import S4.e
import S4.y
import apollo.errors.c
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InverterTelemetryService(private val client: b_2) : DeviceStatusRepository {

    override suspend fun refreshStatus(accountNumber: String, deviceId: FentaNiaDeviceId) {
        // Same query as observeStatuses, with j_2.NetworkOnly instead of j_2.CacheOnly. The result
        // of c() is discarded.
        client
            .n0(GetFentaNiaInverterTelemetryQuery(accountNumber, deviceId.id))
            .e(j_2.NetworkOnly)
            .c()
    }

    override fun observeStatuses(accountNumber: String, deviceId: FentaNiaDeviceId): Flow<Map<FentaNiaDeviceId, DeviceTelemetry.InverterTelemetry>> =
        client
            .n0(GetFentaNiaInverterTelemetryQuery(accountNumber, deviceId.id))
            .e(j_2.CacheOnly)
            .y()
            .let { apolloResponse ->
                InverterTelemetryService.InverterTelemetryFlow(apolloResponse, deviceId)
            }

    class InverterTelemetryFlow(
        private val source: Flow<e_2<GetFentaNiaInverterTelemetryQuery.Data>>,
        private val deviceId: FentaNiaDeviceId) : Flow<Map<FentaNiaDeviceId, DeviceTelemetry.InverterTelemetry>> {

        override suspend fun collect(collector: FlowCollector<Map<FentaNiaDeviceId, DeviceTelemetry.InverterTelemetry>>) {
            // Clock.a_3.a() is evaluated once per response, so each emission carries its own readAt.
            // Responses with a null c, no matching device or no inverter telemetry emit nothing.
            // Any other response emits a single-entry map keyed by deviceId.
            source.collect { apolloResponse ->
                apolloResponse.c?.findInverterTelemetry(deviceId, Clock.a_3.a())?.let { telementry ->
                    collector.emit(mapOf(deviceId to telementry))
                }
            }
        }
    }
}
