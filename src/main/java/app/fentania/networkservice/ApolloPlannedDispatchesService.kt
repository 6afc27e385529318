/*
 * Fetches a device's planned dispatches straight from the network and converts them to model
 * objects, dropping and logging entries that fail to convert.
 */
package app.fentania.networkservice

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.doNotStore as c
import app.data.DeviceHistoryRepository
import errors.await
import app.flex.graphql.FlexPlannedDispatchesQuery
import app.logging.AppLogger
import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.FentaNiaPlannedDispatch

/**
 * Provides planned dispatch data sourced via GraphQL.
 */
class ApolloPlannedDispatchesService(
    private val authenticatedClient: ApolloClient,
    private val logger: AppLogger,
) : DeviceHistoryRepository {
    override suspend fun fetchDeviceEvents(
        deviceId: FentaNiaDeviceId,
    ): List<FentaNiaPlannedDispatch> {
        // c is Apollo's doNotStore, so with NetworkOnly each call goes to the server and the
        // response is not written to the normalized cache.
        val response = authenticatedClient
            .query(FlexPlannedDispatchesQuery(deviceId.id))
            .c(true)
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
        return response.toPlannedDispatches(logger)
    }
}
