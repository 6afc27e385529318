/*
 * Bridges refresh events to a charge summary fetch. Each refresh event, whatever it carries, runs
 * fetchChargeSummary with the fields captured at construction, which writes Loading and then
 * Succeeded or Failed into the shared state.
 */
package app.flex.device

import androidx.compose.runtime.MutableState
import app.flex.device.FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelEvent as Event
import app.flex.device.FlexDeviceChargeSummaryViewModel.LoadStatus
import app.logging.AppLogger
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.FentaNiaDeviceChargeSummaryRepository
import kotlinx.coroutines.flow.FlowCollector

internal class FetchResultCollector(
    private val state: MutableState<LoadStatus?>,
    private val fentaNiaDeviceChargeSummaryRepository: FentaNiaDeviceChargeSummaryRepository,
    private val accountNumber: String,
    private val device: FentaNiaDevice,
    private val appLogger: AppLogger
) : FlowCollector<Event.RefreshEvent> {

    override suspend fun emit(value: Event.RefreshEvent) {
        // Suspends until the fetch ends, so the next event is not handled before then.
        fetchChargeSummary(state, fentaNiaDeviceChargeSummaryRepository, accountNumber, device, appLogger)
    }
}
