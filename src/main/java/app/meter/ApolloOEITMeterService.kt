/*
 * Exposes a property's meter points through an Apollo client by running GetMetersForPropertyQuery
 * and converting the data with toMeterPoints. observeProperties only reads the normalized cache,
 * while refreshProperties and getProperties always go to the network. A caller typically collects
 * observeProperties and calls refreshProperties, whose network response lands in the normalized
 * cache and reaches the watcher.
 */
package app.meter

import com.apollographql.apollo.cache.normalized.FetchPolicy
import app.energy.meter.MeterPoint
import app.meterreadings.GetMetersForPropertyQuery
import app.network.executeOrThrow
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.refetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ApolloOEITMeterService(
    private val client: ApolloClient,
) : PropertyService {
    /**
     * Never hits the network. Each cache change for this query emits a new mapped list, and
     * dataAssertNoErrors throws if a response carries no data or has errors.
     */
    override fun observeProperties(propertyId: String): Flow<List<MeterPoint>> =
        client
            .query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .refetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response ->
                response.dataAssertNoErrors.toMeterPoints()
            }

    /**
     * The response is discarded. Its only effect is the cache update, and executeOrThrow
     * propagates failures to the caller.
     */
    override suspend fun refreshProperties(propertyId: String) {
        client.query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .executeOrThrow()
    }

    /**
     * Returns a one-shot network result without involving any watcher.
     */
    override suspend fun getProperties(propertyId: String): List<MeterPoint> {
        return client.query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .executeOrThrow()
            .toMeterPoints()
    }
}
