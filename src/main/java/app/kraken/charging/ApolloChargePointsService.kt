/*
 * Serves charge points through Apollo's normalized cache. chargePointsFlow watches the cache only
 * and maps each response to ChargePoints. fetchChargePoints runs the same query against the
 * network, and its result is written to that cache, so the watching flow emits again. A caller
 * therefore collects the flow and calls fetchChargePoints to fill or refresh it.
 */
package app.kraken.charging

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import apollo.errors.await
import app.flex.graphql.GetFentaNiaChargePointDevicesQuery

class ApolloChargePointsService(
    client: ApolloClient
) : ChargePointsService {
    private val apolloClient = client

    override fun chargePointsFlow(accountNumber: String, propertyId: String?): Flow<List<ChargePoint>> {
        val chargePointDevicesQuery = GetFentaNiaChargePointDevicesQuery(accountNumber, propertyId)
        // Null data, or a null device list from toChargePoints, both become an empty list, so the
        // flow never emits null.
        val cachedResponse = apolloClient.query(chargePointDevicesQuery).fetchPolicy(FetchPolicy.CacheOnly).watch().map { response ->
            response.data?.let { chargePointDevices ->
                chargePointDevices.toChargePoints()
            } ?: emptyList()
        }
        return cachedResponse
    }

    override suspend fun fetchChargePoints(accountNumber: String, propertyId: String?) {
        val chargePointDevicesQuery = GetFentaNiaChargePointDevicesQuery(accountNumber, propertyId)
        val fetchResponse = apolloClient.query(chargePointDevicesQuery).fetchPolicy(FetchPolicy.NetworkOnly)
        // Only the cache write matters here; the returned response is not used.
        fetchResponse.await()
    }

}
