/*
 * Contract for fetching the planned dispatch windows of a FentaNiaDevice in one suspending call.
 */
package app.fentania.repository

import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDevice

interface PlannedDispatchesRepository {
    suspend fun getPlannedDispatches(
        device: FentaNiaDevice,
    ): List<SmartControlState.SmartControlInProgress.PlannedDispatch>
}
