/*
 * Turns a characteristics write failure into a Failed provisioning state that carries email data
 * built from the account number, the device id and the app config fetcher.
 */
package onboarding

import app.devicemanagement.ProvisioningViewState
import androidx.compose.runtime.MutableState
import app.ble.BleSession
import app.ble.DeviceEvent
import kotlinx.coroutines.flow.FlowCollector
import config.AppConfigFetcher
import faq.SmartDeviceEmailData

internal class DeviceInfoCollector(
  private val provisioningState: MutableState<ProvisioningViewState>,
  private val accountNumber: String,
  private val session: BleSession,
  private val appConfigFetcher: AppConfigFetcher,
) : FlowCollector<DeviceEvent.CharacteristicsWriteFailure> {
  override suspend fun emit(value: DeviceEvent.CharacteristicsWriteFailure) {
    // A missing device or device id falls back to an empty id, so the failure is still reported.
    val deviceIdValue = session.device?.deviceId?.value ?: ""
    val emailData = SmartDeviceEmailData(accountNumber, deviceIdValue, appConfigFetcher)
    provisioningState.value = ProvisioningViewState.Failed(emailData)
  }
}
