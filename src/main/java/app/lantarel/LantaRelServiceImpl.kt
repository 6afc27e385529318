package app.lantarel

import app.account.models.GetCommsDeliveryPreferenceQuery
import apollo.errors.await
import comms.DeliveryMethodSelection
import L4.b_2
import S4.e
import S4.j_2
import S4.y
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LantaRelServiceImpl(
    private val authenticatedClient: b_2,
) : LantaRelService {
    /**
     * The awaited response is discarded; callers only see new data through observePreferences, so
     * both must be given the same account number.
     */
    override suspend fun refreshPreferences(accountNumber: String) {
        authenticatedClient.n0(GetCommsDeliveryPreferenceQuery(accountNumber = accountNumber))
            .e(j_2.NetworkOnly)
            .await()
    }

    // Reads the cache only; refreshPreferences fills it from the network.
    override fun observePreferences(accountNumber: String): Flow<DeliveryMethodSelection> {
        return authenticatedClient.n0(GetCommsDeliveryPreferenceQuery(accountNumber = accountNumber))
            .e(j_2.CacheOnly)
            .y()
            .map { response ->
                response.a()
                    .toPreferences()
            }
    }
}
