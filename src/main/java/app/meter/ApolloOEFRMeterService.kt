/*
 * Keeps the same split between reading and loading as the OEES service, but for the OEFR query and
 * mapper, and sets a refetch policy next to each fetch policy. The observe flow reads only cached
 * data, both for its first emission and for any refetch the watcher makes. New values therefore
 * come only from cache writes, such as those made by refreshProperties or getProperties.
 */
package app.meter

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.refetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import apollo.errors.await
import app.agreements.GetMetersForPropertyQuery
import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ApolloOEFRMeterService(
    private val client: ApolloClient,
) : PropertyStore {

    /**
     * A response with errors or no data makes the flow throw, through dataAssertNoErrors.
     */
    override fun observeProperties(propertyId: String): Flow<List<MeterPoint>> =
            client
                .query(GetMetersForPropertyQuery(propertyId))
                .fetchPolicy(FetchPolicy.CacheOnly)
                .refetchPolicy(FetchPolicy.CacheOnly)
                .watch()
                .map { apolloResponse ->
                    apolloResponse.dataAssertNoErrors.mapOefrMeterPoints()
                }

    override suspend fun refreshProperties(propertyId: String) {
        client
            .query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    override suspend fun getProperties(propertyId: String): List<MeterPoint> =
        client
            .query(GetMetersForPropertyQuery(propertyId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .mapOefrMeterPoints()
}
