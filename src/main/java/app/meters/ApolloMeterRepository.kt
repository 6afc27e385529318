package app.meters

import L4.b_2
import M4.e_2
import S4.e
import S4.j_2
import S4.y
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import account.tariffcodes.GetMetersForPropertyQuery
import app.meter2.Meter
import apollo.errors.c

/**
 * watchMeters builds GetMetersForPropertyQuery(propertyId) with j_2.CacheOnly and refreshMeters
 * builds the same query with j_2.NetworkOnly.
 */
class ApolloMeterRepository(private val client: b_2) : MeterRepository {
    class MappedMeterFlow(
        private val source: Flow<e_2<GetMetersForPropertyQuery.Data>>
    ) : Flow<List<Meter>> {
        /**
         * Every upstream element is mapped with toMeters and passed downstream; none are filtered
         * or skipped.
         */
        override suspend fun collect(collector: FlowCollector<List<Meter>>) {
            source.collect(MappingCollector(collector))
        }

        class MappingCollector(
            private val downstream: FlowCollector<List<Meter>>
        ) : FlowCollector<e_2<GetMetersForPropertyQuery.Data>> {
            override suspend fun emit(value: e_2<GetMetersForPropertyQuery.Data>) {
                // A null c throws NullPointerException here, and a null property inside it throws
                // IllegalStateException from toMeters.
                return downstream.emit(
                    value.c!!.toMeters(),
                )
            }
        }
    }

    override fun watchMeters(propertyId: String): Flow<List<Meter>> {
        return MappedMeterFlow(
            client.n0(
                query = GetMetersForPropertyQuery(propertyId),
            ).e(j_2.CacheOnly).y()
        )
    }

    override suspend fun refreshMeters(propertyId: String) {
        client.n0(
            query = GetMetersForPropertyQuery(propertyId),
        ).e(j_2.NetworkOnly).c()
    }
}
