/*
 * Loads an account's devices and device alerts through an Apollo GraphQL client, with separate
 * network refresh methods and cache readers. The suspend refresh methods run NetworkOnly queries
 * and keep nothing but the error check, since their effect is writing results into Apollo's
 * normalized cache. The CacheOnly watch flows re-emit that cached data, mapped through toDevices
 * and toAlerts. Observers therefore see data only after a fetch has filled the cache for the same
 * query and variables.
 */
package app.fentania.networkservice

import com.apollographql.apollo.cache.normalized.FetchPolicy
import app.data.DevicesService
import app.devices2.Device
import app.flex.graphql.GetFentaNiaDeviceAlertsQuery
import app.flex.graphql.GetFentaNiaDevicesQuery
import app.tormevik.model.FentaNiaDeviceAlert
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ApolloKrakenFentaNiaDevicesService(
    private val client: ApolloClient,
) : DevicesService {

    /**
     * dataAssertNoErrors throws on GraphQL errors or missing data, so a failed sync surfaces as an
     * exception and leaves the cache unchanged.
     */
    override suspend fun syncDocuments(accountNumber: String) {
        client.query(GetFentaNiaDevicesQuery(accountNumber, null))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .execute()
            .dataAssertNoErrors
    }

    /**
     * Emissions with null data map to an empty list, so collectors cannot tell "not yet synced"
     * from "no devices".
     */
    override fun observeDocuments(accountNumber: String): Flow<List<Device>> =
        client.query(GetFentaNiaDevicesQuery(accountNumber, null))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { it.data?.toDevices() ?: emptyList() }

    /**
     * CacheFirst returns cached devices when present and goes to the network only otherwise, so
     * the result can be older than what syncDocuments would fetch.
     */
    override suspend fun fetchDocuments(accountNumber: String): List<Device> =
        client.query(GetFentaNiaDevicesQuery(accountNumber, null))
            .fetchPolicy(FetchPolicy.CacheFirst)
            .execute()
            .dataAssertNoErrors
            .toDevices()

    /**
     * Unlike observeDocuments, null data passes through as null, so collectors can tell "nothing
     * cached" from an empty alert list.
     */
    override fun observeItems(accountNumber: String): Flow<List<FentaNiaDeviceAlert>?> =
        client.query(GetFentaNiaDeviceAlertsQuery(accountNumber))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { it.data?.toAlerts() }

    override suspend fun refreshItems(accountNumber: String) {
        client.query(GetFentaNiaDeviceAlertsQuery(accountNumber))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .execute()
            .dataAssertNoErrors
    }
}
