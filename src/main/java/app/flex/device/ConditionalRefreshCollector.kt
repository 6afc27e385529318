/*
 * Reacts to each Refresh event by reloading the device's planned dispatches into a shared Compose
 * state through fetchPlannedDispatches.
 */
package app.flex.device

import app.logging.AppLogger
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.PlannedDispatchesRepository
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ConditionalRefreshCollector(
    private val enabled: Boolean,
    private val plannedDispatches: MutableState<PlannedDispatchesState>,
    private val repository: PlannedDispatchesRepository,
    private val device: FentaNiaDevice,
    private val logger: AppLogger,
) : FlowCollector<FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh> {
    override suspend fun emit(value: FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh) {
        // The enabled flag is fixed at construction, so a disabled instance drops every event
        // without calling the repository or changing the state.
        if (!enabled) {
            return
        }
        fetchPlannedDispatches(
            outline = plannedDispatches,
            repository = repository,
            device = device,
            logger = logger,
        )
    }
}
