/*
 * Reads a property's meter points and a meter's registers from a GraphQL backend through an Apollo
 * client, mapping responses into domain types. Property meters can be observed or fetched:
 * observeProperties watches only the normalized cache, while refreshProperties fetches from the
 * network and writes into that cache, so a refresh is what feeds an active watcher. getTariffs
 * picks the electricity or gas register query by fuel type.
 */
package app.meter

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import account.tariffcodes.GetElectricityMeterRegistersQuery
import account.tariffcodes.GetGasMeterRegistersQuery
import account.tariffcodes.GetMetersForPropertyQuery
import apollo.errors.await
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPointId
import app.energy.meter.MeterRegister
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import utility.consumption.UtilityResource

class ApolloMeterService(
    private val client: ApolloClient,
) : MeterRepository {
    /**
     * The flow re-emits whenever the cached data for this query changes; dataAssertNoErrors throws
     * if the response carries GraphQL errors.
     */
    override fun observeProperties(propertyId: String): Flow<List<MeterPoint>> =
        client.query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response ->
                response.dataAssertNoErrors.toMeterPoints()
            }

    /**
     * The response is discarded; the call exists so the network result lands in the cache that
     * observeProperties watches.
     */
    override suspend fun refreshProperties(propertyId: String) {
        client.query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    override suspend fun getProperties(propertyId: String): List<MeterPoint> =
        client.query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .toMeterPoints()

    override suspend fun getTariffs(
        propertyId: String,
        meterIdentifier: MeterPointId,
        fuelType: UtilityResource
    ): List<MeterRegister> =
        when (fuelType) {
            // Export meters use the same register query as import electricity.
            UtilityResource.Electricity, UtilityResource.ElectricityExport ->
                getElectricityMeterRegisters(propertyId, meterIdentifier)
            UtilityResource.Gas ->
                getGasMeterRegisters(propertyId, meterIdentifier)
            // Water has no register query, so it fails instead of returning a list.
            UtilityResource.Water -> throw IllegalStateException()
        }

    /**
     * The query is per property, so narrowing to meterId happens after the fetch, in
     * findElectricityRanges.
     */
    suspend fun getElectricityMeterRegisters(
        propertyId: String,
        meterId: MeterPointId,
    ): List<MeterRegister> = client
        .query(GetElectricityMeterRegistersQuery(propertyId))
        .fetchPolicy(FetchPolicy.NetworkOnly)
        .await()
        .findElectricityRanges(meterId)

    suspend fun getGasMeterRegisters(
        propertyId: String,
        meterId: MeterPointId,
    ): List<MeterRegister> = client
        .query(GetGasMeterRegistersQuery(propertyId))
        .fetchPolicy(FetchPolicy.NetworkOnly)
        .await()
        .findGasRanges(meterId)
}
