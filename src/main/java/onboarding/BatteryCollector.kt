/*
 * Turns each write-progress update into an in-progress percentage on the shared provisioning
 * state, which the UI can observe.
 */
package onboarding

import app.devicemanagement.ProvisioningViewState
import androidx.compose.runtime.MutableState
import app.ble.WriteProgressState
import kotlinx.coroutines.flow.FlowCollector

internal class BatteryCollector(
  private val provisioningState: MutableState<ProvisioningViewState>,
) : FlowCollector<WriteProgressState> {
  override suspend fun emit(value: WriteProgressState) {
    // Progress updates are ignored once provisioning has succeeded.
    if (provisioningState.value != ProvisioningViewState.Success) {
      // Any other state, including Failed, is overwritten by the latest percentage.
      provisioningState.value = ProvisioningViewState.InProgress(value.percentage)
    }
  }
}
