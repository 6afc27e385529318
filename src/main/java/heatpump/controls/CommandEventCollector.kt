/*
 * Turns control events into a heat pump command. A temperature change becomes zone parameters with
 * the mode forced to ON and the new value. A mode change becomes parameters for the zone with that
 * mode. Both are passed to sendCommandDelegate along with the shared error and sending state
 * holders, so the delegate can report progress and failures.
 */
package heatpump.controls

import heatpump.controls.DaikinHeatPumpControlsViewModel.ErrorKind
import heatpump.controls.DaikinHeatPumpControlsViewModel.ControlsEvent
import androidx.compose.runtime.MutableState
import app.device.settings.OperationMode
import app.logging.AppLogger
import app.fentania.repository.HeatPumpRepository
import heatpump.model.HeatpumpZoneParameters
import kotlinx.coroutines.flow.FlowCollector

/** Sends zone parameters for temperature and mode change events; other events are ignored. */
class CommandEventCollector(
    private val heatPumpRepository: HeatPumpRepository,
    private val deviceId: String,
    private val accountNumber: String,
    private val localError: MutableState<ErrorKind.LocalError?>,
    private val sendingState: MutableState<SendingState>,
    private val logger: AppLogger
) : FlowCollector<ControlsEvent> {
    override suspend fun emit(value: ControlsEvent) {
        val params = with(value) {
            // The else branch returns from emit itself, not just from the with block, so other
            // events send no command.
            when (this) {
                is ControlsEvent.TemperatureChanged -> HeatpumpZoneParameters(zone, OperationMode.ON, this.value)
                is ControlsEvent.ModeChanged -> HeatpumpZoneParameters(zone, this.value)
                else -> return
            }
        }
        sendCommandDelegate(heatPumpRepository, deviceId, accountNumber, params, localError, sendingState, logger)
    }
}
