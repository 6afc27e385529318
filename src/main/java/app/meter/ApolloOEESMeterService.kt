/*
 * Serves OEES meter points for a property through Apollo, keeping reading apart from loading.
 * observeProperties only watches the normalized cache and maps each emitted response.
 * refreshProperties and getProperties query the network, and Apollo stores those responses in the
 * cache by default. So the watcher has nothing to show until a network query for the same property
 * ID has run.
 */
package app.meter

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import apollo.errors.await
import app.energy.meters.GetMetersForPropertyQuery
import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ApolloOEESMeterService(
    private val client: ApolloClient,
) : PropertyDataSource {

    /**
     * Each emission reads dataAssertNoErrors, so a cached response with errors or no data makes
     * the flow throw.
     */
    override fun observeProperties(propertyId: String): Flow<List<MeterPoint>> =
            client
                .query(GetMetersForPropertyQuery(propertyId))
                .fetchPolicy(FetchPolicy.CacheOnly)
                .watch()
                .map { apolloResponse ->
                    apolloResponse.dataAssertNoErrors.mapOeesMeterPoints()
                }

    /**
     * The result is discarded; the call exists only to fill the cache that observeProperties
     * watches.
     */
    override suspend fun refreshProperties(propertyId: String) {
        client
            .query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    override suspend fun getProperties(propertyId: String): List<MeterPoint> =
        client
            .query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .mapOeesMeterPoints()
}
