/*
 * Serves property rate data through an Apollo GraphQL client. getTariff queries the network for
 * one agreement and maps the result with toWelvaRia. watchPropertyReadings reads a property's
 * agreements from the normalized cache only and narrows each response to the given meter's
 * agreements. fetchPropertyReadings runs the same query against the network and discards the data,
 * so the watch has cached data to emit.
 */
package agreement

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.refetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.energy.meter.MeterPoint
import app.graphql.operations.GetProductAgreementsForPropertyQuery
import app.graphql.operations.GetWelvaRiaForAgreementQuery
import apollo.errors.awaitData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ApolloBrisaTecService2(
    private val client: ApolloClient,
) : PropertyRateRepository {

    override suspend fun getTariff(agreementId: BrisaTecId): AgreementRates {
        val rates = client.query(GetWelvaRiaForAgreementQuery(agreementId.id))
            .fetchPolicy(FetchPolicy.NetworkOnly).refetchPolicy(FetchPolicy.NetworkOnly).awaitData()
        return rates.toWelvaRia()
    }

    override fun watchPropertyReadings(propertyId: String, meter: MeterPoint): Flow<List<BrisaTec>> {
        val watch = client.query(GetProductAgreementsForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.CacheOnly).refetchPolicy(FetchPolicy.CacheOnly).watch()

        return object : Flow<List<BrisaTec>> {
            override suspend fun collect(collector: FlowCollector<List<BrisaTec>>) =
                watch.collect { response ->
                    if (response.data == null) return@collect
                    val tariffRates = response.dataOrThrow().findAgreementsById(meter.id)
                    collector.emit(tariffRates)
                }
        }
    }

    /**
     * Called only for its effect of filling the normalized cache, which active watches then
     * observe.
     */
    override suspend fun fetchPropertyReadings(propertyId: String) {
        client.query(GetProductAgreementsForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly).refetchPolicy(FetchPolicy.NetworkOnly).awaitData()
    }

}
