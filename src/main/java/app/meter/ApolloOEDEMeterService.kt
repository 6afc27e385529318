package app.meter

import S4.e
import S4.y
import app.energy.graphql.GetElectricityMeterRegistersQuery
import app.energy.graphql.GetGasMeterRegistersQuery
import app.energy.graphql.MetersForPropertyQuery
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPoint2
import app.energy.meter.MeterPointId
import apollo.errors.await
import utility.consumption.UtilityResource

class ApolloOEDEMeterService(
    private val client: L4.b_2,
) : PropertyRepository {

    /**
     * Watches the cache only. refreshProperties and getMeterPoints run the same query over the
     * network.
     */
    override fun meterPoints(propertyId: String): kotlinx.coroutines.flow.Flow<List<MeterPoint>> =
        MeterPointsFlow(
            client.n0(MetersForPropertyQuery(propertyId))
                .e(S4.j_2.CacheOnly)
                .y()
        )

    /**
     * The response is not returned. Callers see the result through meterPoints.
     */
    override suspend fun refreshProperties(propertyId: String) {
        client.n0(MetersForPropertyQuery(propertyId))
            .e(S4.j_2.NetworkOnly)
            .await()
    }

    override suspend fun getMeterPoints(propertyId: String): List<MeterPoint> =
        client.n0(MetersForPropertyQuery(propertyId))
            .e(S4.j_2.NetworkOnly)
            .await()
            .toMeterPoints()

    override suspend fun getTariffs(
        accountNumber: String,
        meterIdentifier: MeterPointId,
        fuelType: UtilityResource,
    ): List<MeterPoint2> = when (fuelType) {
        // Export meters use the same electricity register query as import meters.
        UtilityResource.Electricity,UtilityResource.ElectricityExport -> getElectricityMeterRegisters(
            accountNumber,
            meterIdentifier
        )
        UtilityResource.Gas -> getGasMeterRegisters(accountNumber, meterIdentifier)
        UtilityResource.Water -> TODO("Use Water API")
    }

    suspend fun getElectricityMeterRegisters(
        accountNumber: String,
        meterId: MeterPointId,
    ): List<MeterPoint2> = client.n0(GetElectricityMeterRegistersQuery(accountNumber, meterPointId = meterId.id))
        .e(S4.j_2.NetworkOnly)
        .await()
        .let { it.toElectricityRegisters() }
    suspend fun getGasMeterRegisters(
        accountNumber: String,
        meterId: MeterPointId,
    ): List<MeterPoint2> = client.n0(GetGasMeterRegistersQuery(accountNumber, meterPointId = meterId.id))
        .e(S4.j_2.NetworkOnly)
        .await()
        .let { it.toGasRegisters() }

    // Maps every cached response of the upstream flow to the property's meter points
    class MeterPointsFlow(
        private val upstream: kotlinx.coroutines.flow.Flow<M4.e_2<MetersForPropertyQuery.Data>>,
    ) : kotlinx.coroutines.flow.Flow<List<MeterPoint>> {
        /**
         * Wraps the collector so each upstream response is mapped before it is passed on.
         */
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<MeterPoint>>) {
            upstream.collect(MeterPointsCollector(collector))
        }

        class MeterPointsCollector(
            private val downstream: kotlinx.coroutines.flow.FlowCollector<List<MeterPoint>>,
        ) : kotlinx.coroutines.flow.FlowCollector<M4.e_2<MetersForPropertyQuery.Data>> {
            /**
             * Maps every emission in full, so each cache update yields a complete new list rather
             * than a change set.
             */
            override suspend fun emit(value: M4.e_2<MetersForPropertyQuery.Data>) {
                downstream.emit(value.a().toMeterPoints())
            }
        }
    }
}
