package app.meter

import com.apollographql.apollo.cache.normalized.FetchPolicy
import apollo.errors.await
import app.energy.meter.MeterPoint
import app.graphql.operations.GetMetersForPropertyQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.refetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OejpMeterService(
    private val client: ApolloClient,
) : PropertyApi {
    /**
     * Both fetch and refetch are cache-only, so this flow never goes to the network. It emits
     * again when the cache changes, for example after refreshProperties. dataAssertNoErrors throws
     * on a response with errors.
     */
    override fun observeProperties(propertyId: String): Flow<List<MeterPoint>> {
        return client.query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .refetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { it.dataAssertNoErrors.toMeterPoints() }
    }

    /**
     * The result is discarded. The call only refills the cache that observeProperties watches.
     */
    override suspend fun refreshProperties(propertyId: String) {
        client.query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * This always goes to the network and never serves a cached value.
     */
    override suspend fun getProperties(propertyId: String): List<MeterPoint> {
        val meters = client.query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
        return meters.toMeterPoints()
    }
}
