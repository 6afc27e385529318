/*
 * On each refresh request it sets the loading flag and calls the repository's disableHeatPump for
 * the device. It then records the outcome in the shared status state: null on success,
 * RemoteNetworkError for an OperationError, or RemoteApiError for an ApiError, which is also
 * logged.
 */
package heatpump.controls

import androidx.compose.runtime.MutableState
import app.error.ApiError
import app.error.OperationError
import app.logging.AppLogger
import app.fentania.repository.HeatPumpRepository
import kotlinx.coroutines.flow.FlowCollector

/** Refreshes the heat pump status when a refresh is requested. */
class PollEventCollector(
    private val isLoading: MutableState<Boolean>,
    private val heatPumpRepository: HeatPumpRepository,
    private val deviceId: String,
    private val statusState: MutableState<ErrorKind.RemoteError?>,
    private val logger: AppLogger
) : FlowCollector<ControlsEvent.RefreshRequested> {
    override suspend fun emit(value: ControlsEvent.RefreshRequested) {
        try {
            isLoading.value = true
            heatPumpRepository.disableHeatPump(deviceId)
            // Loading is reset in the success path and again in each catch branch.
            isLoading.value = false
            statusState.value = null
        } catch (err: OperationError) {
            statusState.value = ErrorKind.RemoteError.RemoteNetworkError
            isLoading.value = false
        } catch (err: ApiError) {
            logger.logError(err)
            statusState.value = ErrorKind.RemoteError.RemoteApiError
            isLoading.value = false
        }
    }
}
