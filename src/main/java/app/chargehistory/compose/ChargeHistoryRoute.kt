package app.chargehistory.compose

import androidx.compose.runtime.Composable
import app.device.control.DeviceControlCallbacks
import app.tormevik.model.FentaNiaDeviceId

/**
 * The charge history destination's content: the charge history screen of the device.
 */
@Composable
fun ChargeHistoryRoute(accountNumber: String, deviceId: FentaNiaDeviceId, navigator: DeviceControlCallbacks) {
    FlexDeviceChargeHistoryScreen(accountNumber = accountNumber, deviceId = deviceId, navigator = navigator)
}
