/*
 * Keeps one thermostat's telemetry current by fetching it from the network into the Apollo
 * normalized cache and watching that cache. observeDeviceStatuses never goes to the network
 * itself, so it depends on updateDeviceStatus to fill the cache. Both build the query with the
 * same arguments, so they share a cache entry.
 */
package app.fentania.networkservice

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.data.DeviceStateRepository
import errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import app.tormevik.model.DeviceTelemetry.ThermostatTelemetry
import app.tormevik.model.FentaNiaDeviceId
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery

class ApolloThermostatTelemetryService(
    private val client: ApolloClient,
) : DeviceStateRepository {

    override suspend fun updateDeviceStatus(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
    ) {
        client.query(GetFentaNiaThermostatTelemetryQuery(accountNumber, deviceId.id))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * Emissions where the device is absent or its temperature cannot be read are skipped, so each
     * emitted map has exactly one entry, keyed by the requested id.
     */
    override fun observeDeviceStatuses(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
    ): Flow<Map<FentaNiaDeviceId, ThermostatTelemetry>> = client
        .query(GetFentaNiaThermostatTelemetryQuery(accountNumber, deviceId.id))
        .fetchPolicy(FetchPolicy.CacheOnly)
        .watch()
        .mapNotNull { response ->
            response.data?.findDeviceTemperature(deviceId)?.let {
                mapOf(deviceId to it)
            }
        }
}
