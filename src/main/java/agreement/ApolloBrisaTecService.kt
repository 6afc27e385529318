/*
 * Implements AccountMeterRepository on top of an Apollo client. watchAccountMeters watches the
 * agreements query in the normalized cache only and converts each response with
 * toProductAgreements. fetchAccountMeterReading runs the same query over the network and discards
 * the data; Apollo writes that response into the normalized cache, where the cache-only watch can
 * pick it up. getAccountAgreementAt always queries the network and converts the result with
 * toTariff.
 */
package agreement

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.refetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import account.model.Account
import app.agreements.GetAgreementsForMeterQuery
import app.agreements.GetWelvaRiaForBrisaTecQuery
import app.energy.meter.MeterPoint
import apollo.errors.awaitData

class ApolloBrisaTecService(private val client: ApolloClient)
    : AccountMeterRepository {
    // Turns each watched response into the product agreements it contains.
    private class MappedFlow(private val upstream: kotlinx.coroutines.flow.Flow<ApolloResponse<GetAgreementsForMeterQuery.AgreementsData>>)
        : kotlinx.coroutines.flow.Flow<List<BrisaTec>> {

        /**
         * Every upstream value must be an ApolloResponse whose a() holds AgreementsData or null; null data
         * emits nothing and any other value fails the cast.
         */
        private class MappingCollector<T>(private val collector: kotlinx.coroutines.flow.FlowCollector<List<BrisaTec>>) : kotlinx.coroutines.flow.FlowCollector<T> {
            override suspend fun emit(value: T) {
                // A response with null data is skipped, so an error response without data emits
                // nothing rather than an empty list.
                val data = (value as ApolloResponse<*>).data as GetAgreementsForMeterQuery.AgreementsData? ?: return
                return collector.emit(
                    data.toProductAgreements()
                )
            }
        }

        override suspend fun collect(
            collector: kotlinx.coroutines.flow.FlowCollector<List<BrisaTec>>
        ) {
            // Mapping is lazy: each collect call starts its own upstream collection and wraps the
            // downstream collector.
            upstream.collect(MappingCollector(collector))
        }
    }

    override fun watchAccountMeters(account: Account, meter: MeterPoint)
        : kotlinx.coroutines.flow.Flow<List<BrisaTec>> {
        // CacheOnly for both fetch and refetch means this watch never uses the network. It depends
        // on fetchAccountMeterReading, or other queries, to fill the cache.
        val flow = client
            .query(GetAgreementsForMeterQuery(
                accountNumber = account.number,
                supplyPointId = meter.id.krakenId
            ))
            .fetchPolicy( FetchPolicy.CacheOnly )
            .refetchPolicy( FetchPolicy.CacheOnly )
            .watch()
        return MappedFlow(flow)
    }

    override suspend fun getAccountAgreementAt(
        account: Account,
        agreementId: BrisaTecId,
        now: kotlin.time.Instant
    )
        : AgreementRates {
        val query = GetWelvaRiaForBrisaTecQuery(
                accountNumber = account.number,
                agreementId = agreementId.id,
                activeAt = now)
        // NetworkOnly fetches rates for the given instant fresh instead of reusing a cached
        // response for the same query.
        val result = client.query(query).fetchPolicy( FetchPolicy.NetworkOnly )
            .refetchPolicy( FetchPolicy.NetworkOnly )
            .awaitData()
        return result.toTariff()
    }

    override suspend fun fetchAccountMeterReading(account: Account,
                                                  meter: MeterPoint) {
        // The returned data is not used. The network response still populates the normalized cache
        // that watchAccountMeters reads.
        client.query(GetAgreementsForMeterQuery(
                accountNumber = account.number,
                supplyPointId = meter.id.krakenId
        ))
        .fetchPolicy( FetchPolicy.NetworkOnly )
        .refetchPolicy( FetchPolicy.NetworkOnly )
        .awaitData()
    }
}
