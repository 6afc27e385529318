/*
 * Reads a property's meter points and a meter's registers through an Apollo GraphQL client.
 * observeProperties watches the normalized cache only and maps each cached response through
 * MeterPointsFlow. refreshProperties and getProperties fetch the same query over the network, and
 * Apollo stores those results in the cache, so watchers only get new lists after one of them runs.
 * Register lookups always go to the network and are mapped by the register mappers.
 */
package app.meter

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.energy.graphql.GetElectricityMeterRegistersQuery
import app.energy.graphql.GetGasMeterRegistersQuery
import app.energy.graphql.MetersForPropertyQuery
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPoint2
import app.energy.meter.MeterPointId
import apollo.errors.await
import utility.consumption.UtilityResource

class ApolloOEDEMeterService(
    private val client: ApolloClient,
) : PropertyRepository {

    override fun observeProperties(propertyId: String): kotlinx.coroutines.flow.Flow<List<MeterPoint>> =
        MeterPointsFlow(
            client.query(MetersForPropertyQuery(propertyId))
                .fetchPolicy(FetchPolicy.CacheOnly)
                .watch()
        )

    /**
     * The response is discarded; the call matters only because the network result is written to
     * the cache that observeProperties watches for the same propertyId.
     */
    override suspend fun refreshProperties(propertyId: String) {
        client.query(MetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * Same network fetch as refreshProperties, but the mapped meter points are also returned
     * directly to the caller.
     */
    override suspend fun getProperties(propertyId: String): List<MeterPoint> =
        client.query(MetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .toMeterPoints()

    /**
     * Both electricity import and ElectricityExport use the electricity register query, so a meter
     * of either type gets the same register list.
     */
    override suspend fun getTariffs(
        accountNumber: String,
        meterIdentifier: MeterPointId,
        fuelType: UtilityResource,
    ): List<MeterPoint2> = when (fuelType) {
        UtilityResource.Electricity,UtilityResource.ElectricityExport -> getElectricityMeterRegisters(
            accountNumber,
            meterIdentifier
        )
        UtilityResource.Gas -> getGasMeterRegisters(accountNumber, meterIdentifier)
        UtilityResource.Water -> TODO("Use Water API")
    }

    /**
     * The query gets meterId.krakenId rather than the MeterPointId itself, and each call skips the
     * cache.
     */
    suspend fun getElectricityMeterRegisters(
        accountNumber: String,
        meterId: MeterPointId,
    ): List<MeterPoint2> = client.query(GetElectricityMeterRegistersQuery(accountNumber, meterId = meterId.krakenId))
        .fetchPolicy(FetchPolicy.NetworkOnly)
        .await()
        .let { it.toElectricityRegisters() }
    suspend fun getGasMeterRegisters(
        accountNumber: String,
        meterId: MeterPointId,
    ): List<MeterPoint2> = client.query(GetGasMeterRegistersQuery(accountNumber, meterId = meterId.krakenId))
        .fetchPolicy(FetchPolicy.NetworkOnly)
        .await()
        .let { it.toGasRegisters() }

    // Maps every cached response of the upstream flow to the property's meter points
    class MeterPointsFlow(
        private val upstream: kotlinx.coroutines.flow.Flow<ApolloResponse<MetersForPropertyQuery.MetersForPropertyData>>,
    ) : kotlinx.coroutines.flow.Flow<List<MeterPoint>> {
        /**
         * Each collect starts a fresh collection of the upstream watcher, so every collector gets
         * its own cache subscription.
         */
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<MeterPoint>>) {
            upstream.collect(MeterPointsCollector(collector))
        }

        class MeterPointsCollector(
            private val downstream: kotlinx.coroutines.flow.FlowCollector<List<MeterPoint>>,
        ) : kotlinx.coroutines.flow.FlowCollector<ApolloResponse<MetersForPropertyQuery.MetersForPropertyData>> {
            override suspend fun emit(value: ApolloResponse<MetersForPropertyQuery.MetersForPropertyData>) {
                // dataAssertNoErrors throws when the response carries GraphQL errors or no data,
                // which ends the flow with that exception instead of emitting a list.
                downstream.emit(value.dataAssertNoErrors.toMeterPoints())
            }
        }
    }
}
