/*
 * Tracks the torch state from meter events. Navigation, close, submit and explicit TorchOff events
 * force the torch off, and TorchToggled flips it between on and off.
 */
package app.meterreading.viewmodel

import androidx.compose.runtime.MutableState
import app.meterreading2.MeterEvent
import kotlinx.coroutines.flow.FlowCollector
import torch.TorchController.TorchState

internal class TorchToggleCollector(
    private val state: MutableState<TorchState>,
) : FlowCollector<MeterEvent> {
    override suspend fun emit(value: MeterEvent) {
        when (value) {
            MeterEvent.BackPressed,
            MeterEvent.ConfirmClosePressed,
            MeterEvent.HowToReadMeterPressed,
            MeterEvent.SuccessClosePressed,
            MeterEvent.TorchOff,
            is MeterEvent.SubmitMeterReading,
            -> state.value = TorchState.TORCH_OFF
            MeterEvent.TorchToggled -> {
                // This when is used as a value, so it must cover every TorchState. Adding a
                // TorchState value stops this from compiling until a branch is added here.
                state.value = when (state.value) {
                    TorchState.TORCH_ON -> TorchState.TORCH_OFF
                    TorchState.TORCH_OFF -> TorchState.TORCH_ON
                }
            }
            else -> {
                // No operation
            }
        }
    }
}
