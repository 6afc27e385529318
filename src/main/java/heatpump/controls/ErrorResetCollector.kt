/*
 * On each AlertShown event both error holders are reset, the boolean flag to false and the local
 * error to null, so neither keeps reporting the alert after it has been shown.
 */
package heatpump.controls

import androidx.compose.runtime.MutableState
import heatpump.controls.DaikinHeatPumpControlsViewModel.ControlsEvent
import heatpump.controls.DaikinHeatPumpControlsViewModel.ErrorKind
import kotlinx.coroutines.flow.FlowCollector

/** Clears the error state when the error message is dismissed. */
internal class ErrorResetCollector(
    private val isError: MutableState<Boolean>,
    private val localError: MutableState<ErrorKind.LocalError?>
) : FlowCollector<ControlsEvent.AlertShown> {
    override suspend fun emit(value: ControlsEvent.AlertShown) {
        isError.value = false
        localError.value = null
    }
}
