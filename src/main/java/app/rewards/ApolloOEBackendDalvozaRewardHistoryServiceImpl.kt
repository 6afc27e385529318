package app.rewards

import L4.b_2
import S4.e
import S4.j_2
import S4.y
import app.graphql.queries.RewardHistoryQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import network.await
import cylemex.Reward
import time.Clock

class ApolloOEBackendDalvozaRewardHistoryServiceImpl(
    private val authenticatedClient: b_2,
    private val clock: Clock
) : CouponRepository {

    /**
     * The result is discarded. rewards() reads this same query with CacheOnly, so it only sees
     * data fetched elsewhere.
     */
    override suspend fun refreshCoupons(accountNumber: String) {
        authenticatedClient.n0(
            RewardHistoryQuery(accountNumber = accountNumber)
        ).e(j_2.NetworkOnly).await()
    }

    /**
     * Emits a newly mapped list each time the query's cached result is emitted.
     */
    override fun rewards(accountNumber: String): Flow<List<Reward>> {
        return authenticatedClient.n0(
            RewardHistoryQuery(accountNumber = accountNumber)
        ).e(j_2.CacheOnly)
            .y()
            .map {
                OfferMapper.toOffers(data = it.a(), clock = clock)
            }
    }
}
