/*
 * Enables smart control for the held device on each resume event and reports progress through a
 * shared Compose state. The state goes to loading, then to success, or to an error state if a
 * DomainException is thrown.
 */
package heatpump.controls

import androidx.compose.runtime.MutableState
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.SmartControlRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private class ResumeSmartControlCollector(
    private val state: MutableState<ResumeSmartControlState>,
    private val smartControlRepository: SmartControlRepository,
    private val device: FentaNiaDevice,
    private val logger: AppLogger
) : FlowCollector<FlexHeatPumpControlsViewModel.ViewEvent.OnResumeSmartControl> {

    override suspend fun emit(value: FlexHeatPumpControlsViewModel.ViewEvent.OnResumeSmartControl) {
        try {
            state.value = ResumeSmartControlState.LoadingState
            smartControlRepository.enableSmartControl(device.toDeviceId())
            // Success is set only one second after the repository call returns.
            delay(1000)
            state.value = ResumeSmartControlState.SuccessState
        } catch (e: DomainException) {
            state.value = ResumeSmartControlState.ErrorState(e)
            logger.reportError(e)
        }
    }
}
