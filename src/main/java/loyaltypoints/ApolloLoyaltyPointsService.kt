/*
 * Exposes loyalty points as a stream that reads only from the Apollo normalized cache, plus a
 * separate call that fetches the same query from the network. Each cache change for the query
 * makes the watch emit again, and each emission is mapped to LoyaltyPoints.
 */
package loyaltypoints

import app.loyalty.GetLoyaltyPointsQuery
import apollo.errors.await
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ApolloLoyaltyPointsService(
    private val authenticatedClient: ApolloClient,
    private val loyaltyPointsReasonMapper: PointsReasonMapper
) : LoyaltyPointsService {

    override fun loyaltyPoints(): Flow<LoyaltyPoints> = authenticatedClient
        .query(
            GetLoyaltyPointsQuery()
        )
        .fetchPolicy(FetchPolicy.CacheOnly)
        .watch()
        .map { response ->
            val data = response.dataOrThrow()
            LoyaltyPointsMapper.toLoyaltyPoints(data, loyaltyPointsReasonMapper)
        }

    /**
     * Discards the response; the network result reaches loyaltyPoints watchers only through the
     * cache write.
     */
    override suspend fun refresh() {
        authenticatedClient
            .query(
                GetLoyaltyPointsQuery()
            )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }
}
