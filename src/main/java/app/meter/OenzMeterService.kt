package app.meter

import com.apollographql.apollo.cache.normalized.FetchPolicy
import apollo.errors.await
import app.billing.graphql.GetMetersForPropertyQuery
import app.energy.meter.MeterPoint
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OenzMeterService(
    private val client: ApolloClient,
) : PropertyCache {
    /**
     * The query reads only the cache, so emissions depend on refreshProperties or other writes
     * filling it.
     */
    override fun observeProperties(propertyId: String): Flow<List<MeterPoint>> {
        return client.query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { it.dataAssertNoErrors.toMeterPoints() }
    }

    /**
     * The response is dropped. Its effect reaches callers only through the cache.
     */
    override suspend fun refreshProperties(propertyId: String) {
        client.query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }
}
