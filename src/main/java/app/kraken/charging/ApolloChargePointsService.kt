package app.kraken.charging

import L4.b_2
import S4.e
import S4.j_2
import S4.y
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import apollo.errors.await
import app.flex.graphql.GetFentaNiaChargePointDevicesQuery

class ApolloChargePointsService(
    client: b_2
) : ChargePointsService {
    private val apolloClient = client

    override fun chargePointsFlow(accountNumber: String, propertyId: String?): Flow<List<ChargePoint>> {
        val chargePointDevicesQuery = GetFentaNiaChargePointDevicesQuery(accountNumber, propertyId)
        // Reads the cache only. A null response.c or null devices gives an empty list, so the flow
        // never emits null.
        val cachedResponse = apolloClient.n0(chargePointDevicesQuery).e(j_2.CacheOnly).y().map { response ->
            response.c?.let { chargePointDevices ->
                chargePointDevices.toChargePoints()
            } ?: emptyList()
        }
        return cachedResponse
    }

    override suspend fun fetchChargePoints(accountNumber: String, propertyId: String?) {
        val chargePointDevicesQuery = GetFentaNiaChargePointDevicesQuery(accountNumber, propertyId)
        // The result is discarded; callers see data only through chargePointsFlow, which reads the
        // cache.
        val fetchResponse = apolloClient.n0(chargePointDevicesQuery).e(j_2.NetworkOnly)
        fetchResponse.await()
    }

}
