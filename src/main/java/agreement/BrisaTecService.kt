package agreement

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.refetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.energy.graphql.GetElectricityAgreementsForPropertyQuery
import app.energy.graphql.GetGasAgreementsForPropertyQuery
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery
import app.energy.meter.MeterPoint
import apollo.errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Agreement flows read only from the Apollo cache; the suspend fetch methods fill that cache from
 * the network.
 */
class BrisaTecService(
    private val client: ApolloClient,
) : MeterUsageRepository {
    /**
     * Both policies are NetworkOnly, so rates always come from the server and never from cached
     * data.
     */
    override suspend fun getTariff(agreementId: BrisaTecId): AgreementRates {
        return client.query(GetWelvaRiaForBrisaTecQuery(agreementId.id))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .toTariffCharges()
    }

    /**
     * The watcher never hits the network and emits only once the cache holds this query's data;
     * later cache writes for it re-emit.
     */
    override fun watchReadings(propertyId: String, meter: MeterPoint): Flow<BrisaTec> =
        client.query(GetElectricityAgreementsForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .refetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .let {
                ElectricProductFlow(it, meter)
            }

    /**
     * Runs the same electricity query as the watcher but from the network and drops the result; it
     * only refreshes the cache that electricBrisaTec observes.
     */
    override suspend fun fetchLatestReading(propertyId: String) {
        client.query(GetElectricityAgreementsForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    override fun watchBills(propertyId: String, meter: MeterPoint): Flow<BrisaTec> =
        client.query(GetGasAgreementsForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .refetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .let {
                GasProductFlow(it, meter)
            }

    /**
     * Runs the same gas query as gasBrisaTec from the network, only to refresh its cache.
     */
    override suspend fun fetchBills(propertyId: String) {
        client.query(GetGasAgreementsForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    // Maps each cached gas agreements response to the agreement of the given meter.
    private class GasProductFlow(
        private val flow: Flow<ApolloResponse<GetGasAgreementsForPropertyQuery.Data>>,
        private val meter: MeterPoint,
    ) : Flow<BrisaTec> {
        override suspend fun collect(collector: FlowCollector<BrisaTec>) {
            flow.collect(GasProductCollector(collector, meter))
        }

        private class GasProductCollector(
            private val downstream: FlowCollector<BrisaTec>,
            private val meter: MeterPoint,
        ) : FlowCollector<ApolloResponse<GetGasAgreementsForPropertyQuery.Data>> {
            /**
             * A response without data (a cache miss) is skipped; dataAssertNoErrors throws when the
             * response has errors, which ends collection with that exception.
             */
            override suspend fun emit(value: ApolloResponse<GetGasAgreementsForPropertyQuery.Data>) {
                if (value.data == null) return
                value.dataAssertNoErrors.findGasAgreement(meter.supplyPointId)?.let { downstream.emit(it) }
            }
        }
    }

    // Maps each cached electricity agreements response to the agreement of the given meter.
    private class ElectricProductFlow(
        private val flow: Flow<ApolloResponse<GetElectricityAgreementsForPropertyQuery.Data>>,
        private val meter: MeterPoint,
    ) : Flow<BrisaTec> {
        override suspend fun collect(collector: FlowCollector<BrisaTec>) {
            flow.collect(ElectricProductCollector(collector, meter))
        }

        private class ElectricProductCollector(
            private val downstream: FlowCollector<BrisaTec>,
            private val meter: MeterPoint,
        ) : FlowCollector<ApolloResponse<GetElectricityAgreementsForPropertyQuery.Data>> {
            override suspend fun emit(value: ApolloResponse<GetElectricityAgreementsForPropertyQuery.Data>) {
                if (value.data == null) return
                value.dataAssertNoErrors.findElectricityAgreement(meter.supplyPointId)?.let { downstream.emit(it) }
            }
        }
    }
}
