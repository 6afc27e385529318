/*
 * Declares a suspending lookup that returns the planned dispatches for one device.
 */
package app.data

import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.FentaNiaPlannedDispatch

interface DeviceHistoryRepository {
    suspend fun fetchDeviceEvents(
        deviceId: FentaNiaDeviceId,
    ): List<FentaNiaPlannedDispatch>
}
