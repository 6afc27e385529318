/*
 * Exposes the device types an account is eligible for. observeFeatures watches only the Apollo
 * cache, and refreshFeatures fetches the same query from the network so that its stored response
 * reaches that watcher. Until then the watcher emits an empty set.
 */
package app.fentania.networkservice

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.data.FeatureRepository
import app.flex.graphql.GetFentaNiaEligibleDeviceTypesQuery
import app.flex.mapping.toDeviceTypes
import app.tormevik.model.FentaNiaDeviceType
import apollo.errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ApolloDeviceEligibilityService(
    private val client: ApolloClient
) : FeatureRepository {

    /**
     * A response with null data, as on a cache miss, emits an empty set instead of being dropped.
     */
    override fun observeFeatures(accountNumber: String): Flow<Set<FentaNiaDeviceType>> {
        // Query uses CacheOnly to read from the Apollo cache
        return (
            (
                client.query(
                    GetFentaNiaEligibleDeviceTypesQuery(accountNumber = accountNumber)
                ).fetchPolicy(
                FetchPolicy.CacheOnly
            ))
        ).watch().map { response ->
            response.data?.toDeviceTypes() ?: emptySet()
        }
    }

    /**
     * The response is awaited and discarded; callers see its effect through observeFeatures for
     * the same account.
     */
    override suspend fun refreshFeatures(accountNumber: String) {
        await(
            (
                client.query(
                    GetFentaNiaEligibleDeviceTypesQuery(accountNumber = accountNumber)
                ).fetchPolicy(
                FetchPolicy.NetworkOnly
            ))
        )
    }





}
