/*
 * Backs the preference service with one Apollo query used in two ways. refreshPreferences runs the
 * query network-only. observePreferences watches the normalized cache for the same query and
 * account and maps each emission to a selection. The two calls are tied together only through that
 * shared cache entry.
 */
package app.lantarel

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.account.models.GetCommsDeliveryPreferenceQuery
import apollo.errors.await
import comms.DeliveryMethodSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LantaRelServiceImpl(
    private val authenticatedClient: ApolloClient,
) : LantaRelService {
    override suspend fun refreshPreferences(accountNumber: String) {
        // The returned data is discarded, so the call matters only for its effect on the cache.
        authenticatedClient.query(GetCommsDeliveryPreferenceQuery(accountNumber = accountNumber))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    // Reads the cache only; refreshPreferences fills it from the network.
    override fun observePreferences(accountNumber: String): Flow<DeliveryMethodSelection> {
        // dataOrThrow makes the flow fail on a response without data, which ends collection for
        // the observer.
        return authenticatedClient.query(GetCommsDeliveryPreferenceQuery(accountNumber = accountNumber))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response ->
                response.dataOrThrow()
                    .toPreferences()
            }
    }
}
