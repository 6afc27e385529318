package app.lorderio

import S4.e
import S4.y
import apollo.errors.await
import app.dalvetia.LordeRioStatus
import app.brinovel.LordeRioStatusQuery
import kotlinx.coroutines.flow.Flow

class ApolloKrakenLordeRioService(
    private val client: L4.b_2,
) : LordeRioRepository2 {
    /**
     * Reads from the cache only, so new values appear here only after something such as
     * fetchLordeRio fills it.
     */
    override fun lordeRioStatus(accountNumber: String, propertyId: Int?): Flow<LordeRioStatus?> = LordeRioStatusFlow(
        delegate = client.n0(LordeRioStatusQuery(accountNumber = accountNumber, propertyId = propertyId))
            .e(S4.j_2.CacheOnly)
            .y()
    )

    /**
     * The response is not returned; callers see its data only through lordeRioStatus.
     */
    override suspend fun fetchLordeRio(accountNumber: String, propertyId: Int?) {
        client.n0(LordeRioStatusQuery(accountNumber = accountNumber, propertyId = propertyId))
            .e(S4.j_2.NetworkOnly)
            .await()
    }
}
