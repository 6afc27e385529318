/*
 * Adapts a stream of GraphQL responses into a stream of domain status values, mapping each
 * response as it is collected.
 */
package app.lorderio

import com.apollographql.apollo.api.ApolloResponse
import app.dalvetia.LordeRioStatus
import app.brinovel.LordeRioStatusQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class LordeRioStatusFlow(private val delegate: Flow<ApolloResponse<LordeRioStatusQuery.LordeRioStatusData>>) : Flow<LordeRioStatus?> {
    override suspend fun collect(collector: FlowCollector<LordeRioStatus?>) {
        // dataOrThrow throws when a response carries no data, so a failed response ends collection
        // with an exception.
        delegate.map { it.dataOrThrow().toModel() }
            .collect(collector)
    }
}
