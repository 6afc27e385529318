/*
 * Passes both calls straight to LordeRioRepository2 with the same arguments. With
 * ApolloKrakenLordeRioService behind it, the status flow reads only the cache, and
 * refreshLordeRioStatus is what fills that cache from the network.
 */
package app.lorderio

import app.dalvetia.LordeRioStatus
import kotlinx.coroutines.flow.Flow

class LordeRioRepositoryImpl(private val krakenLordeRioService: LordeRioRepository2) : LordeRioRepository {
    override fun lordeRioStatusFlow(accountNumber: String, propertyId: Int?): Flow<LordeRioStatus?> {
        return krakenLordeRioService.lordeRioStatus(accountNumber = accountNumber, propertyId = propertyId)
    }

    override suspend fun refreshLordeRioStatus(accountNumber: String, propertyId: Int?) {
        krakenLordeRioService.fetchLordeRio(accountNumber = accountNumber, propertyId = propertyId)
    }
}
