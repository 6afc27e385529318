/*
 * Runs Wi-Fi connect requests by sending the credentials to the provisioner. Progress goes into
 * Compose state: connecting first, then connected or an error mapped from the thrown exception.
 * Cancellation is rethrown instead of reported, so stopping collection still stops the work.
 */
package heatpump.onboarding

import androidx.compose.runtime.MutableState
import app.ble.ConnectionStatus
import app.ble.InvalidPasswordException
import app.ble.InvalidSsidException
import app.ble.WifiFailure
import devicemanagement.WifiProvisioner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class WiFiConnectionCollector(
    private val connectionState: MutableState<ConnectionStatus>,
    private val scope: CoroutineScope,
    private val wifiProvisioner: WifiProvisioner,
) : FlowCollector<SetupEvent.ConnectWiFi> {
    override suspend fun emit(value: SetupEvent.ConnectWiFi) {
        connectionState.value = ConnectionStatus.ConnectingStatus
        // The scope is only the receiver of runCatching, so the connect call still suspends inside
        // emit, and emit returns only after the attempt has finished.
        scope.runCatching {
            // Strip the quotes surrounding the SSID
            val trimmed = value.ssid.trim { it == '\"' }
            wifiProvisioner.connectWifi(trimmed, value.password)
        }.onSuccess {
            connectionState.value = ConnectionStatus.ConnectedStatus
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            // For example, an InvalidSsidException becomes AccessPointNotFoundFailure, and any
            // exception not listed becomes GenericWifiFailure.
            val failure = when (throwable) {
                is InvalidPasswordException -> WifiFailure.InvalidPasswordFailure
                is InvalidSsidException -> WifiFailure.AccessPointNotFoundFailure
                else -> WifiFailure.GenericWifiFailure
            }
            connectionState.value = ConnectionStatus.ErrorStatus(failure)
        }
    }
}
