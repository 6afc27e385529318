/*
 * Sets a Compose view state to success for each characteristic write success it receives; the
 * event's contents are ignored and the class is private to this file.
 */
package onboarding

import androidx.compose.runtime.MutableState
import app.ble.DeviceEvent
import app.devicemanagement.ProvisioningViewState
import kotlinx.coroutines.flow.FlowCollector

private class ProvisioningStateCollector<T>(private val state: MutableState<ProvisioningViewState>): FlowCollector<DeviceEvent.CharacteristicsWriteSuccess> {
    override suspend fun emit(value: DeviceEvent.CharacteristicsWriteSuccess) {
        state.value = ProvisioningViewState.Success
    }
}
