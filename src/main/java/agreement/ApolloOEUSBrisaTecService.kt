/*
 * Reads rate and agreement data through an Apollo GraphQL client to serve ErcotRepository. The
 * one-shot fetches go to the network only. watchZoneReadings reads only the normalized cache, so
 * it yields products only once both the load-zone and agreement responses are stored there, for
 * example after fetchZoneReading.
 */
package agreement

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.refetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.combine
import app.electricity.query.GetElectricityAgreementForMeterQuery
import app.electricity.query.GetLoadZoneForPropertyQuery
import app.electricity.query.GetWelvaRiaForAgreementIdQuery
import app.electricity.query.GetWholesaleRateForLoadZoneQuery
import app.energy.meter.MeterPoint
import apollo.errors.awaitData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ApolloOEUSBrisaTecService(
    private val client: ApolloClient,
) : ErcotRepository
{
    override suspend fun fetchErcotZoneTariff(ercotLoadZone: ErcotLoadZone): AdHocTimeVariableRate
    {
        // checkNotNull throws IllegalStateException when the zone has no query counterpart, and it
        // does so before any request is sent.
        val rqLoadZoneId = checkNotNull(ercotLoadZone.toRqLoadZone())

        // Both policies are NetworkOnly, so the cache is never read, either for the first result
        // or for refetches.
        return client.query(GetWholesaleRateForLoadZoneQuery(rqLoadZoneId)).fetchPolicy(FetchPolicy.NetworkOnly).refetchPolicy(FetchPolicy.NetworkOnly).awaitData().settlementPointState()
    }

    override fun watchZoneReadings(propertyId: String, meter: MeterPoint): Flow<List<BrisaTec>>
    {
        // Responses without data, such as cache misses, are filtered out before mapping.
        val electricAgreementsFlow = client.query(
            GetLoadZoneForPropertyQuery(propertyId)
        ).fetchPolicy(FetchPolicy.CacheOnly).refetchPolicy(FetchPolicy.CacheOnly).watch().filter { it.data != null }.map { response ->
            response.dataOrThrow().property?.copyMeterPoints()?.map {
                // Only the first meter point's load zone is used; an empty list or a null zone
                // throws, which ends the combined flow with that exception.
                it?.loadZone
            }?.firstOrNull()?.toLoadZone() ?: throw IllegalStateException("No ERCOT loadzone was found.")
        }

        val agreementsFlow = client.query(
            GetElectricityAgreementForMeterQuery(
                propertyId,
                meter.id.krakenId,
            )
        ).fetchPolicy(FetchPolicy.CacheOnly).refetchPolicy(FetchPolicy.CacheOnly).watch().filter { it.data != null }

        // combine waits until both flows have emitted once, then reruns buildProducts with the
        // latest zone and agreement response whenever either changes.
        return electricAgreementsFlow.combine(agreementsFlow) { l, r ->
            r.dataOrThrow().buildProducts(l)
        }
    }

    override suspend fun fetchZoneReading(propertyId: String, meter: MeterPoint)
    {
        // Loads both queries from the network in parallel; the results themselves are not used here.
        coroutineScope {
            // coroutineScope returns only after both launches finish; if one request fails, the
            // other is cancelled and the failure is rethrown to the caller.
            launch {
                client.query(
                    GetLoadZoneForPropertyQuery(propertyId)
                ).fetchPolicy(FetchPolicy.NetworkOnly).refetchPolicy(FetchPolicy.NetworkOnly).awaitData()
            }

            launch {
                client.query(GetElectricityAgreementForMeterQuery(
                    propertyId,
                    meter.id.krakenId,
                )).fetchPolicy(FetchPolicy.NetworkOnly).refetchPolicy(FetchPolicy.NetworkOnly).awaitData()
            }
        }
    }

    override suspend fun fetchAccountTariff(accountNumber: String, agreementId: BrisaTecId): AgreementRates
    {
        val rs = client.query(
            GetWelvaRiaForAgreementIdQuery(
                accountNumber = accountNumber,
                agreementId = agreementId.id,
            )
        ).fetchPolicy(FetchPolicy.NetworkOnly).refetchPolicy(FetchPolicy.NetworkOnly).awaitData()._tariff()

        return rs
    }
}
