/*
 * Moves the view state between Loading and Empty in response to submit, back, cancel and close
 * events. The enabled flag, fixed at construction, decides whether a submit has any effect.
 */
package app.meterreading.viewmodel

import androidx.compose.runtime.MutableState
import app.meterreading2.MeterEvent
import app.meterreading2.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitButtonCollector(
    private val state: MutableState<ViewState>,
    private val enabled: Boolean,
) : FlowCollector<MeterEvent> {
    override suspend fun emit(value: MeterEvent) {
        when (value) {
            MeterEvent.ConfirmClosePressed,
            MeterEvent.SubmitMeterReadingCancel,
            MeterEvent.SuccessClosePressed,
            -> state.value = ViewState.Loading
            is MeterEvent.SubmitMeterReading -> {
                if (enabled) {
                    state.value = ViewState.Empty
                }
            }
            MeterEvent.BackPressed -> {
                // Back only acts when the state is currently Empty and leaves any other state as
                // it is.
                if (state.value == ViewState.Empty) {
                    state.value = ViewState.Loading
                }
            }
            else -> {
                // No operation
            }
        }
    }
}
