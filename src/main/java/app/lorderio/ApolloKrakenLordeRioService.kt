package app.lorderio

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import apollo.errors.await
import app.dalvetia.LordeRioStatus
import app.brinovel.LordeRioStatusQuery
import kotlinx.coroutines.flow.Flow

class ApolloKrakenLordeRioService(
    private val client: ApolloClient,
) : LordeRioRepository2 {
    /**
     * Reads from the cache only, so new values appear here only after something such as
     * fetchLordeRio fills it.
     */
    override fun lordeRioStatus(accountNumber: String, propertyId: Int?): Flow<LordeRioStatus?> = LordeRioStatusFlow(
        delegate = client.query(LordeRioStatusQuery(accountNumber = accountNumber, property = propertyId))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
    )

    /**
     * The response is not returned; callers see its data only through lordeRioStatus.
     */
    override suspend fun fetchLordeRio(accountNumber: String, propertyId: Int?) {
        client.query(LordeRioStatusQuery(accountNumber = accountNumber, property = propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }
}
