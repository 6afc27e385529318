/*
 * Serves heat pump telemetry for one device through DeviceDetailsRepository, using an Apollo
 * client with a normalized cache. observeDeviceDetails watches the telemetry query with a
 * cache-only policy and wraps the response flow in HeatPumpTelemetryFlow, which maps each response
 * through findHeatPumpTelemetry. deleteDeviceDetails builds the same query from the same account
 * number and device id but fetches it from the network only.
 */
package app.fentania.networkservice

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.data.DeviceDetailsRepository
import app.flex.graphql.GetFentaNiaHeatPumpTelemetryQuery
import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.FentaNiaDeviceId
import apollo.errors.c
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * this maps the heat pump telemetry query to the heat pump telemetry model
 */
class HeatPumpTelemetryService(private val client: ApolloClient) : DeviceDetailsRepository {

    override suspend fun deleteDeviceDetails(accountNumber: String, deviceId: FentaNiaDeviceId) {
        // Issues the same query as observeDeviceDetails, but with FetchPolicy.NetworkOnly rather than
        // FetchPolicy.CacheOnly. The result of c() is discarded, so nothing is returned to the caller.
        client.query(GetFentaNiaHeatPumpTelemetryQuery(accountNumber, deviceId.id))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .c()
    }

    /**
     * Nothing is queried when this is called. The watch starts only when the returned flow is
     * collected, because HeatPumpTelemetryFlow.collect is what collects the source.
     */
    override fun observeDeviceDetails(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
    ): Flow<Map<FentaNiaDeviceId, DeviceTelemetry.HeatPumpTelemetry>> =
        client.query(GetFentaNiaHeatPumpTelemetryQuery(accountNumber, deviceId.id))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .let { apolloResponseFlow ->
                HeatPumpTelemetryFlow(apolloResponseFlow, deviceId)
            }

    class HeatPumpTelemetryFlow(
        private val source: Flow<ApolloResponse<GetFentaNiaHeatPumpTelemetryQuery.Data>>,
        private val deviceId: FentaNiaDeviceId,
    ) : Flow<Map<FentaNiaDeviceId, DeviceTelemetry.HeatPumpTelemetry>> {

        override suspend fun collect(collector: FlowCollector<Map<FentaNiaDeviceId, DeviceTelemetry.HeatPumpTelemetry>>) {
            // Responses with null data or without a device of the requested id emit nothing, so a
            // collector may receive no value at all rather than an empty map. A matching device
            // with no status still emits, with null fields.
            source.collect { apolloResponse ->
                val forecast = apolloResponse.data?.findHeatPumpTelemetry(deviceId)
                if (forecast != null) {
                    // The map always holds exactly one entry, keyed by the requested deviceId
                    // rather than by an id read from the response.
                    collector.emit(mapOf(deviceId to forecast))
                }
            }
        }
    }
}
