/*
 * Implements AgreementRepository on top of an Apollo GraphQL client using two queries: gas
 * agreements keyed by mprn and electricity agreements keyed by mpan, both taken from the meter's
 * supply point id. The suspend fetch methods run a query against the network only and ignore the
 * result, so their effect is to fill the normalized cache. The watch methods read that cache only
 * and re-emit as it changes. A watch therefore stays silent until the matching fetch has run for
 * the same meter. The tariff methods always query the network and map the response to a
 * FeeProvider.
 */
package agreement

import account.tariffcodes.GetElectricityAgreementsForMeterQuery
import account.tariffcodes.GetGasAgreementsForMeterQuery
import apollo.errors.await
import app.energy.meter.MeterPoint
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.refetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ApolloOEGBBrisaTecService(
    private val client: ApolloClient,
) : AgreementRepository {

    /**
     * Builds the request with toGasRequest and skips the cache for both the first fetch and any
     * refetch, so each call costs a network round trip.
     */
    override suspend fun getTariff(agreementId: BrisaTecId): FeeProvider {
        val response = client.query(toGasRequest(agreementId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .await()
        return response.toGasRates()
    }

    /**
     * The result is discarded. The call only writes gas agreements into the cache watched by
     * gasBrisaTec.
     */
    override suspend fun fetchCurrentReading(meter: MeterPoint) {
        client.query(
            GetGasAgreementsForMeterQuery(mprn = meter.supplyPointId)
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * Reads only the normalized cache and emits again whenever that cached entry changes. Data
     * appears once fetchMeterBill stores a network response for the same query. A response without
     * data (a cache miss) is skipped.
     */
    override fun watchMeterReadings(meter: MeterPoint): Flow<BrisaTec?> {
        // Because this uses the same query and mpan as fetchMeterBill, both address one cache
        // entry; the filter ensures dataOrThrow runs only on responses that carry data.
        return client.query(GetElectricityAgreementsForMeterQuery(mpan = meter.supplyPointId))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .refetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .filter { it.data != null }
            .map { it.dataOrThrow().toElectricityAgreement() }
    }

    override suspend fun fetchMeterBill(meter: MeterPoint) {
        client.query(GetElectricityAgreementsForMeterQuery(mpan = meter.supplyPointId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * This is the gas counterpart of watchMeterReadings, fed by fetchCurrentReading, which issues
     * the identical gas query for the same mprn.
     */
    override fun watchMeterBills(meter: MeterPoint): Flow<BrisaTec?> {
        return client.query(GetGasAgreementsForMeterQuery(mprn = meter.supplyPointId))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .refetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .filter { it.data != null }
            .map { it.dataOrThrow().toGasAgreement() }
    }

    /**
     * This is the electricity counterpart of getTariff, building the request with
     * toElectricityRequest and always going to the network.
     */
    override suspend fun getTariffForAgreement(agreementId: BrisaTecId): FeeProvider {
        val response = client.query(toElectricityRequest(agreementId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .await()
        return response.toElectricityRates()
    }
}
