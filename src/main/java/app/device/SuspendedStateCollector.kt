/*
 * Rolls a failed toggle outcome back after a smart-control toggle error is shown. The outcome
 * returns to the suspension value recorded before the attempt, or to Unknown when none was
 * recorded. Any other error type or outcome leaves the state unchanged.
 */
package app.device

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class SuspendedStateCollector(val suspendedState: MutableState<ToggleOutcome>) :
    FlowCollector<DeviceEvent.TransientErrorShown> {
    override suspend fun emit(value: DeviceEvent.TransientErrorShown) {
        if (value.error is DeviceError.SmartControlToggleError) {
            val togglingState = this.suspendedState.value
            if (togglingState is ToggleOutcome.ToggleFailure.ToggleActionError) {
                this.suspendedState.value = if (togglingState.previousIsSuspendedState != null) {
                    ToggleOutcome.Success(isSuspended = togglingState.previousIsSuspendedState)
                } else {
                    ToggleOutcome.Unknown
                }
            }
        }
    }
}
