package app.fentania.networkservice

import S4.c
import S4.e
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
    private val authenticatedClient: L4.b_2,
    private val logger: AppLogger,
) : DeviceHistoryRepository {
    /**
     * Requested with NetworkOnly. Dispatches that fail to map are logged and left out, so the
     * result can be shorter than the server's list.
     */
    override suspend fun fetchDeviceEvents(
        deviceId: FentaNiaDeviceId,
    ): List<FentaNiaPlannedDispatch> {
        val response = authenticatedClient
            .n0(FlexPlannedDispatchesQuery(deviceId.id))
            .c(true)
            .e(S4.j_2.NetworkOnly)
            .await()
        return response.toPlannedDispatches(logger)
    }
}
