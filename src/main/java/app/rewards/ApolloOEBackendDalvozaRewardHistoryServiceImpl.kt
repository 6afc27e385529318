/*
 * Keeps an account's reward history in the Apollo normalized cache and exposes it as a stream.
 * refreshCoupons loads RewardHistoryQuery from the network. observeCoupons watches the cached copy
 * of that same query and maps each emission to Reward models using the injected clock. Both calls
 * reach the same cache records only because they build the query with the same account number.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.rewards

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.graphql.queries.RewardHistoryQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.await
import cylemex.Reward
import time.Clock

class ApolloOEBackendDalvozaRewardHistoryServiceImpl(
    private val authenticatedClient: ApolloClient,
    private val clock: Clock
) : CouponRepository {

    /**
     * The response is discarded; the call matters only for the cache write that watchers of the
     * same query then receive.
     */
    override suspend fun refreshCoupons(accountNumber: String) {
        authenticatedClient.query(
            RewardHistoryQuery(accountNumber = accountNumber)
        ).fetchPolicy(FetchPolicy.NetworkOnly).await()
    }

    override fun observeCoupons(accountNumber: String): Flow<List<Reward>> {
        return authenticatedClient.query(
            RewardHistoryQuery(accountNumber = accountNumber)
        ).fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map {
                // dataAssertNoErrors throws when the response has errors or no data, and that
                // exception ends the flow.
                it.dataAssertNoErrors.toOffers(clock = clock)
            }
    }
}
