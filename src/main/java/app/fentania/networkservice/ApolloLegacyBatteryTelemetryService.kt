/*
 * Provides battery telemetry for a property by watching a legacy GraphQL query in the Apollo cache
 * and mapping each response with toTelemetry. removeProperty runs the same query from the network.
 * With the same account and property, its stored response is what observeDeviceStates then emits.
 */
package app.fentania.networkservice

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.data.PropertyDeviceRepository
import app.flex.graphql.GetLegacyBatteryTelemetryQuery
import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.FentaNiaDeviceId
import apollo.errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlin.time.Clock

class ApolloLegacyBatteryTelemetryService(
    private val client: ApolloClient,
) : PropertyDeviceRepository {

    override fun observeDeviceStates(
        accountNumber: String,
        propertyId: String,
        deviceId: FentaNiaDeviceId
    ): Flow<Map<FentaNiaDeviceId, DeviceTelemetry.InverterTelemetry>> {
        // String.toInt throws NumberFormatException for a non-numeric property id, and this
        // happens when the method is called, before any Flow exists.
        val propId = propertyId.toInt()
        // mapNotNull drops responses with no data or no mappable battery status, so nothing is
        // emitted until the cache holds usable data. Each emitted map has one entry keyed by the
        // caller's deviceId, which the query never receives, and readAt is Clock.System.now() at
        // each response.
        return (
            (
                client.query(
                    GetLegacyBatteryTelemetryQuery(
                        accountNumber = accountNumber,
                        propertyId = propId
                    )
                ).fetchPolicy(FetchPolicy.CacheOnly)
            )
        ).watch().mapNotNull { response: ApolloResponse<GetLegacyBatteryTelemetryQuery.Data> ->
            response.data?.let { data -> toTelemetry(data, Clock.System.now()) }?.let { telemetryState ->
                mapOf(deviceId to telemetryState)
            }
        }
    }

    override suspend fun removeProperty(accountNumber: String, propertyId: String) {
        // Parses the id the same way, so a non-numeric id throws before any request is made.
        val propId = propertyId.toInt()
        await(
            (
                client.query(
                    GetLegacyBatteryTelemetryQuery(
                        accountNumber = accountNumber,
                        propertyId = propId
                    )
                ).fetchPolicy(FetchPolicy.NetworkOnly)
            )
        )

    }

}
