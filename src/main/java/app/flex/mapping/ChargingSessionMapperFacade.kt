package app.flex.mapping

import app.energy2.ChargingSessionType
import app.flex.graphql.GetFentaNiaChargeHistoryQuery
import app.logging.AppLogger
import app.tormevik.model.ChargingMode
import app.tormevik.model.DeviceChargingSessionResult

/**
 * The charge history mappings of this package, reached through one object as the services call
 * them.
 */
object ChargingSessionMapper {
    /** The sessions of every device in [data] as one result; null when there are none. */
    fun mapPrices(data: GetFentaNiaChargeHistoryQuery.Data, logger: AppLogger): DeviceChargingSessionResult? =
        data.mapPrices(logger)

    /** The query's session type for a charging [mode]. */
    fun mapMode(mode: ChargingMode): ChargingSessionType = mode.mapMode()
}
