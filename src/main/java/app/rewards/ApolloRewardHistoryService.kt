/*
 * Keeps reward history in the Apollo normalized cache and exposes it as a stream. refreshCoupons
 * runs the query over the network, and the response is stored in the cache. observeCoupons watches
 * the same query in cache-only mode, so observers see new rewards only after a refresh writes
 * them.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.rewards

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlin.time.Clock
import account.tariffcodes.GetDalvozaRewardHistoryQuery as RewardHistoryQuery
import apollo.errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import cylemex.Reward

class ApolloRewardHistoryService(
    private val authenticatedClient: ApolloClient,
    private val clock: Clock,
) : CouponSource {
    /**
     * The response is thrown away, so the call matters only for the cache write it causes.
     */
    override suspend fun refreshCoupons() {
        authenticatedClient
            .query(RewardHistoryQuery())
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    // Emits the rewards held in the cache.
    override fun observeCoupons(): Flow<List<Reward>> = authenticatedClient
        .query(RewardHistoryQuery())
        .fetchPolicy(FetchPolicy.CacheOnly)
        .watch()
        .map { it.dataAssertNoErrors.mapCoupons(clock = clock) }
}
