/*
 * Implements MeterRepository on an Apollo client. getTariff sends the rates query network-only and
 * maps the answer with toTariffStructure. The two fetch methods send agreement queries
 * network-only and discard the data, which fills the normalized cache, and the two watch methods
 * read the same queries cache-only. fetchMeterBill feeds watchMeterReadings (electricity) and
 * fetchCurrentReading feeds watchMeterBills (gas), so each watcher relies on its matching fetch
 * for cached data.
 */
package agreement

import apollo.errors.awaitData
import app.energy.meter.MeterPoint
import app.energy.meters.ElectricityAgreementsForMeterQuery
import app.energy.meters.GasAgreementsForMeterQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.refetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BrisaTecService2(private val client: ApolloClient) : MeterRepository {
    /**
     * Always goes to the network. Any mapping failure in toTariffStructure reaches the caller as
     * IllegalStateException.
     */
    override suspend fun getTariff(agreementId: BrisaTecId): AgreementRates {
        val query = queryFor(agreementId = agreementId)
        val result = client.query(query)
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .awaitData()

        return result.toTariffStructure()
    }

    /**
     * The result is discarded. The network-only response is written to the normalized cache, which
     * is what gasBrisaTec watches with CacheOnly.
     */
    override suspend fun fetchCurrentReading(meter: MeterPoint) {
        client.query(
            query = GasAgreementsForMeterQuery(meterId = meter.id.krakenId)
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .awaitData()
    }

    /**
     * Because the refetch policy is CacheOnly, the watcher re-reads the cache when it changes, so
     * each fetchMeterBill for the same meter id can produce a new emission. It emits null when the
     * cached data lacks a supply point, active agreement or agreement info.
     */
    override fun watchMeterReadings(meter: MeterPoint): Flow<BrisaTec?> {
        return client
            .query(
                query = ElectricityAgreementsForMeterQuery(meterId = meter.id.krakenId)
            )
            .fetchPolicy(FetchPolicy.CacheOnly)
            .refetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response ->
                response.dataOrThrow().toElectricityTariff()
            }
    }

    /**
     * The result is discarded. This call only fills the cache that electricBrisaTec
     * watches.
     */
    override suspend fun fetchMeterBill(meter: MeterPoint) {
        client
            .query(
                query = ElectricityAgreementsForMeterQuery(meterId = meter.id.krakenId)
            )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .awaitData()
    }

    /**
     * Gas counterpart of watchMeterReadings, fed by fetchCurrentReading for the same meter id.
     */
    override fun watchMeterBills(meter: MeterPoint): Flow<BrisaTec?> {

        return client
            .query(query = GasAgreementsForMeterQuery(meterId = meter.id.krakenId))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .refetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response ->
                response.dataOrThrow().toGasTariff()
            }
    }
}
