package app.fentania.networkservice

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.data.DeviceStatusRepository
import app.flex.graphql.GetFentaNiaInverterTelemetryQuery
import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.FentaNiaDeviceId
import kotlin.time.Clock
import apollo.errors.c
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InverterTelemetryService(private val client: ApolloClient) : DeviceStatusRepository {

    override suspend fun refreshStatus(accountNumber: String, deviceId: FentaNiaDeviceId) {
        // Same query as observeStatuses, with FetchPolicy.NetworkOnly instead of FetchPolicy.CacheOnly. The result
        // of c() is discarded.
        client
            .query(GetFentaNiaInverterTelemetryQuery(accountNumber, deviceId.id))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .c()
    }

    override fun observeStatuses(accountNumber: String, deviceId: FentaNiaDeviceId): Flow<Map<FentaNiaDeviceId, DeviceTelemetry.InverterTelemetry>> =
        client
            .query(GetFentaNiaInverterTelemetryQuery(accountNumber, deviceId.id))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .let { apolloResponse ->
                InverterTelemetryService.InverterTelemetryFlow(apolloResponse, deviceId)
            }

    class InverterTelemetryFlow(
        private val source: Flow<ApolloResponse<GetFentaNiaInverterTelemetryQuery.Data>>,
        private val deviceId: FentaNiaDeviceId) : Flow<Map<FentaNiaDeviceId, DeviceTelemetry.InverterTelemetry>> {

        override suspend fun collect(collector: FlowCollector<Map<FentaNiaDeviceId, DeviceTelemetry.InverterTelemetry>>) {
            // Clock.a_3.a() is evaluated once per response, so each emission carries its own readAt.
            // Responses with a null c, no matching device or no inverter telemetry emit nothing.
            // Any other response emits a single-entry map keyed by deviceId.
            source.collect { apolloResponse ->
                apolloResponse.data?.findInverterTelemetry(deviceId, Clock.System.now())?.let { telementry ->
                    collector.emit(mapOf(deviceId to telementry))
                }
            }
        }
    }
}
