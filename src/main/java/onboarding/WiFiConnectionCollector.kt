/*
 * Handles Wi-Fi connect requests by moving a shared connection status from connecting to either
 * connected or an error. Each ConnectWiFi event sets the connecting status first and then asks the
 * Bluetooth device manager to join the network. Failures are mapped to a WifiFailure kind.
 */
package onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import app.ble.ConnectionStatus
import app.ble.InvalidPasswordException
import app.ble.InvalidSsidException
import app.ble.WifiFailure.AccessPointNotFoundFailure
import app.ble.WifiFailure.GenericWifiFailure
import app.ble.WifiFailure.InvalidPasswordFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import devicemanagement2.OBROVELBluetoothDeviceManager
import onboarding.OnboardingEvent.ConnectWiFi

internal class WiFiConnectionCollector(private val connectionStatus: MutableState<ConnectionStatus>, private val scope: CoroutineScope, private val deviceManager: OBROVELBluetoothDeviceManager) :
        FlowCollector<ConnectWiFi> {
    override suspend fun emit(value: ConnectWiFi) {
        // This is set before the attempt so observers see progress while the connection is being
        // made.
        connectionStatus.value = ConnectionStatus.ConnectingStatus
        scope.runCatching {
            // Double quotes are trimmed from both ends of the SSID, so "Home" becomes Home; the
            // password is sent unchanged.
            deviceManager.connectToWiFi(value.ssid.trim('"'), value.password)
        }.onSuccess {
            connectionStatus.value = ConnectionStatus.ConnectedStatus
        }.onFailure {
            // Cancellation is rethrown so that runCatching does not swallow it and report it as a
            // Wi-Fi error.
            if (it is CancellationException) throw it
            // An invalid password and an invalid SSID each map to their own failure; any other
            // exception becomes GenericWifiFailure.
            connectionStatus.value = ConnectionStatus.ErrorStatus(
                when (it) {
                    is InvalidPasswordException -> InvalidPasswordFailure
                    is InvalidSsidException -> AccessPointNotFoundFailure
                    else -> GenericWifiFailure
                }
            )
        }
    }
}
