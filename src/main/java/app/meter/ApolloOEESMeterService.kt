package app.meter

import L4.b_2
import S4.e
import S4.j_2
import S4.y
import apollo.errors.await
import app.energy.meters.GetMetersForPropertyQuery
import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Meter points for OEES properties. The flow and the two suspend calls all build
 * GetMetersForPropertyQuery from the same propertyId.
 */
class ApolloOEESMeterService(
    private val client: b_2,
) : OEESMeterService {

    /**
     * CacheOnly here pairs with the NetworkOnly calls below, which use the same query and property
     * ID.
     */
    override fun meterPoints(propertyId: String): Flow<List<MeterPoint>> =
            client
                .n0(GetMetersForPropertyQuery(propertyId))
                .e(j_2.CacheOnly)
                .y()
                .map { apolloResponse ->
                    apolloResponse.a().mapOeesMeterPoints()
                }

    /**
     * The response is discarded, and nothing is mapped, so a supply point with a null id does not
     * throw here.
     */
    override suspend fun refreshProperties(propertyId: String) {
        client
            .n0(GetMetersForPropertyQuery(propertyId))
            .e(j_2.NetworkOnly)
            .await()
    }

    /**
     * Throws if any supply point has a null id, since mapOeesMeterPoints fails instead of skipping
     * it.
     */
    override suspend fun getMeterPoints(propertyId: String): List<MeterPoint> =
        client
            .n0(GetMetersForPropertyQuery(propertyId))
            .e(j_2.NetworkOnly)
            .await()
            .mapOeesMeterPoints()
}
