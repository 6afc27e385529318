/*
 * Runs the billing GraphQL queries through an Apollo client and maps the results with the
 * agreement mapping functions. Agreements are streamed only from the normalized cache, so they
 * appear once a network fetch of the same query, such as fetchPropertyAgreements, has filled it.
 * Tariffs are always fetched from the network.
 */
package agreement

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.refetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import apollo.errors.await
import app.billing.graphql.GetProductAgreementsForPropertyQuery
import app.billing.graphql.WelvaRiaQuery
import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * An implementation of [PropertyAgreementRepository] that queries and streams [BrisaTec]s.
 */
class ApolloBrisaTecServiceImpl(
    private val client: ApolloClient
) : PropertyAgreementRepository {
    /**
     * Emits again whenever the cached query result changes. Cache misses with null data are
     * skipped, and dataAssertNoErrors throws if the response carries errors.
     */
    override fun watchAgreements(
        propertyId: String,
        meter: MeterPoint
    ): Flow<List<BrisaTec>> = client
        .query(GetProductAgreementsForPropertyQuery(propertyId))
        .fetchPolicy(FetchPolicy.CacheOnly)
        .refetchPolicy(FetchPolicy.CacheOnly)
        .watch()
        .filter { it.data != null }
        .map { it.dataAssertNoErrors.toAgreements(meter.id) }

    /**
     * The agreement's import flag decides whether the response is mapped as an import structure or
     * an export structure.
     */
    override suspend fun fetchAgreementTariff(
        agreement: BrisaTec
    ): FeeProvider = client
        .query(WelvaRiaQuery(agreement.id.id))
        .fetchPolicy(FetchPolicy.NetworkOnly)
        .refetchPolicy(FetchPolicy.NetworkOnly)
        .await()
        .toProductWelvaRia(agreement.type.isImport)

    /**
     * The response is discarded here, so any effect comes through the client's cache, which
     * watchAgreements reads.
     */
    override suspend fun fetchPropertyAgreements(propertyId: String) {
        client
            .query(GetProductAgreementsForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }
}
