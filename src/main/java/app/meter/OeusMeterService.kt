package app.meter

import com.apollographql.apollo.cache.normalized.FetchPolicy
import apollo.errors.await
import app.electricity.query.GetMetersForPropertyQuery
import app.energy.meter.MeterPoint
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OeusMeterService(
    private val client: ApolloClient,
) : PropertyLocalSource {
    /**
     * This reads from the cache only and emits on each cache change. A response with errors makes
     * the flow throw.
     */
    override fun observeProperties(propertyId: String): Flow<List<MeterPoint>> {
        return client.query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { it.dataAssertNoErrors.toBillItems() }
    }

    /**
     * Only the cache refill matters here, and the response is discarded.
     */
    override suspend fun refreshProperties(propertyId: String) {
        client.query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * Always fetched from the network, so a stale cache never answers this call.
     */
    override suspend fun getProperties(propertyId: String): List<MeterPoint> {
        val meters = client.query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
        return meters.toBillItems()
    }
}
