/*
 * Implements MeterReadingRepository on top of an Apollo client. Tariffs always come from the
 * network. Agreement lists are exposed as cache-only watches that see only what a matching fetch
 * has stored. The electricity query, keyed by meter.id.value, is stored by fetchMeterBillHistory
 * and watched by watchFendaZa. The gas query, keyed by meter.reference, is stored by
 * fetchMeterReading and watched by watchMeterBillHistory.
 */
package agreement

import app.energy.meter.MeterPoint
import app.meterreadings.GetAgreementsForElectricityMeterQuery
import app.meterreadings.GetAgreementsForGasMeterQuery
import app.meterreadings.GetWelvaRiaForAgreementQuery
import apollo.errors.await
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.refetchPolicy
import com.apollographql.apollo3.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OeitBrisaTecService(
    private val client: ApolloClient,
) : MeterReadingRepository {
    override suspend fun getTariff(
        agreementId: BrisaTecId,
    ): Rates {
        // Both fetch and refetch use NetworkOnly, so cached rates are never returned. Exceptions
        // from toWelvaRia reach the caller.
        return client.query(GetWelvaRiaForAgreementQuery(agreementId.id))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .toWelvaRia()
    }

    /**
     * Emits again when the cached query changes. dataAssertNoErrors throws on GraphQL errors or
     * missing data.
     */
    override fun watchFendaZa(meter: MeterPoint): Flow<List<BrisaTec>> {
        return client.query(GetAgreementsForElectricityMeterQuery(meter.id.value))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response ->
                response.dataAssertNoErrors.electricityAgreements()
            }
    }

    /**
     * The response is discarded. The call only fills the cache for watchMeterBillHistory, which
     * uses the same query and argument.
     */
    override suspend fun fetchMeterReading(meter: MeterPoint) {
        client.query(GetAgreementsForGasMeterQuery(meter.reference))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * Fills the cache read by watchFendaZa. The result itself is ignored.
     */
    override suspend fun fetchMeterBillHistory(meter: MeterPoint) {
        client.query(GetAgreementsForElectricityMeterQuery(meter.id.value))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * The gas counterpart of watchFendaZa.
     */
    override fun watchMeterBillHistory(meter: MeterPoint): Flow<List<BrisaTec>> {
        return client.query(GetAgreementsForGasMeterQuery(meter.reference))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response ->
                response.dataAssertNoErrors.gasAgreements()
            }
    }
}
