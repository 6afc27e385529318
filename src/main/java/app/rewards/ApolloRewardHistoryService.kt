package app.rewards

import L4.b_2
import kotlin.time.Clock
import S4.e
import S4.j_2
import S4.y
import account.tariffcodes.RewardHistoryQuery
import apollo.errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import cylemex.Reward

class ApolloRewardHistoryService(
    private val authenticatedClient: b_2,
    private val clock: Clock,
) : CouponSource {
    override suspend fun refreshCoupons() {
        // The result is discarded here. Callers read rewards through the cache-only flow in
        // rewards().
        authenticatedClient
            .n0(RewardHistoryQuery())
            .e(j_2.NetworkOnly)
            .await()
    }

    // Emits the rewards held in the cache.
    override fun rewards(): Flow<List<Reward>> = authenticatedClient
        .n0(RewardHistoryQuery())
        .e(j_2.CacheOnly)
        .y()
        .map { mapCoupons(it.a(), clock = clock) }
}
