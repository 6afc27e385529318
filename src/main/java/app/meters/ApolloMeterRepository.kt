/*
 * Exposes a property's meters as a stream of mapped lists, plus a second call that builds the same
 * query for the same property id. watchMeters wraps Apollo's watch flow in MappedMeterFlow, whose
 * MappingCollector converts each response with toMeters before handing it to the caller's
 * collector. Nothing is read until the returned flow is collected.
 */
package app.meters

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import account.tariffcodes.GetMetersForPropertyQuery
import app.meter2.Meter
import apollo.errors.c

/**
 * watchMeters builds GetMetersForPropertyQuery(propertyId) with FetchPolicy.CacheOnly and refreshMeters
 * builds the same query with FetchPolicy.NetworkOnly.
 */
class ApolloMeterRepository(private val client: ApolloClient) : MeterRepository {
    class MappedMeterFlow(
        private val source: Flow<ApolloResponse<GetMetersForPropertyQuery.Data>>
    ) : Flow<List<Meter>> {
        /**
         * Each collection wraps the caller's collector, so every upstream response is mapped
         * before it reaches the caller.
         */
        override suspend fun collect(collector: FlowCollector<List<Meter>>) {
            source.collect(MappingCollector(collector))
        }

        class MappingCollector(
            private val downstream: FlowCollector<List<Meter>>
        ) : FlowCollector<ApolloResponse<GetMetersForPropertyQuery.Data>> {
            /**
             * The non-null assertion on data means a response with no data throws
             * NullPointerException, which propagates out of collect and ends collection.
             */
            override suspend fun emit(value: ApolloResponse<GetMetersForPropertyQuery.Data>) {
                return downstream.emit(
                    value.data!!.toMeters(),
                )
            }
        }
    }

    /**
     * Returns a cold flow at once; reads come only from the normalized cache, never from the
     * network here.
     */
    override fun watchMeters(propertyId: String): Flow<List<Meter>> {
        return MappedMeterFlow(
            client.query(
                query = GetMetersForPropertyQuery(propertyId),
            ).fetchPolicy(FetchPolicy.CacheOnly).watch()
        )
    }

    override suspend fun refreshMeters(propertyId: String) {
        client.query(
            query = GetMetersForPropertyQuery(propertyId),
        ).fetchPolicy(FetchPolicy.NetworkOnly).c()
    }
}
