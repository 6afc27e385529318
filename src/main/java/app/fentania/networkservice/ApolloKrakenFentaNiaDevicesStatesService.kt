/*
 * Provides per-device smart-control states for an account, backed by Apollo's normalized cache.
 * observeDeviceSettings watches the all-devices state query in CacheOnly mode and maps it through
 * toDeviceStates. Both suspend methods only run NetworkOnly queries that throw on errors,
 * refreshing cached records. A single-device refetch reaches the watched map only where its
 * records overlap those of the list query.
 */
package app.fentania.networkservice

import com.apollographql.apollo.cache.normalized.FetchPolicy
import app.data.DeviceSettingsRepository
import app.flex.graphql.GetFentaNiaDeviceStateQuery
import app.flex.graphql.GetFentaNiaDevicesStatesQuery
import app.logging.AppLogger
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDeviceId
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ApolloKrakenFentaNiaDevicesStatesService(
    private val client: ApolloClient,
    private val logger: AppLogger,
) : DeviceSettingsRepository {

    /**
     * Null data gives an empty map, and toDeviceStates drops devices whose state cannot be mapped.
     */
    override fun observeDeviceSettings(accountNumber: String): Flow<Map<FentaNiaDeviceId, SmartControlState>> {
        return client.query(GetFentaNiaDevicesStatesQuery(accountNumber))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { res ->
                res.data?.toDeviceStates(logger) ?: emptyMap()
            }
    }

    /**
     * Sends no settings; it only refetches this one device's state from the network, keyed by
     * deviceId.id, and discards the returned data.
     */
    override suspend fun saveDeviceSettings(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    ) {
        client.query(GetFentaNiaDeviceStateQuery(accountNumber, deviceId.id))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .execute()
            .dataAssertNoErrors
    }

    /**
     * Refetches every device state on the account from the network, overwriting the cached records
     * that observeDeviceSettings reads, and discards the returned data.
     */
    override suspend fun clearDeviceSettings(accountNumber: String) {
        client.query(GetFentaNiaDevicesStatesQuery(accountNumber))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .execute()
            .dataAssertNoErrors
    }
}
