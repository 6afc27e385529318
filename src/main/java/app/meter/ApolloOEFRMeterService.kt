package app.meter

import L4.b_2
import S4.e
import S4.j_2
import S4.v
import S4.y
import apollo.errors.await
import app.agreements.GetMetersForPropertyQuery
import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The same CacheOnly and NetworkOnly split as ApolloOEESMeterService, but each request passes the
 * policy to both e and v.
 */
class ApolloOEFRMeterService(
    private val client: b_2,
) : OEFRMeterService {

    override fun meterPoints(propertyId: String): Flow<List<MeterPoint>> =
            client
                .n0(GetMetersForPropertyQuery(propertyId))
                .e(j_2.CacheOnly)
                .v(j_2.CacheOnly)
                .y()
                .map { apolloResponse ->
                    apolloResponse.a().mapOefrMeterPoints()
                }

    /**
     * The response is discarded; only the NetworkOnly request is made here.
     */
    override suspend fun refreshProperties(propertyId: String) {
        client
            .n0(GetMetersForPropertyQuery(propertyId))
            .e(j_2.NetworkOnly)
            .v(j_2.NetworkOnly)
            .await()
    }

    /**
     * Edges with a null node are dropped, but a meter point with neither gas nor electricity data
     * throws.
     */
    override suspend fun getMeterPoints(propertyId: String): List<MeterPoint> =
        client
            .n0(GetMetersForPropertyQuery(propertyId))
            .e(j_2.NetworkOnly)
            .v(j_2.NetworkOnly)
            .await()
            .mapOefrMeterPoints()
}
