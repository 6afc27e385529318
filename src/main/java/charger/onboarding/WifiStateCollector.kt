/*
 * Runs a Wi-Fi connection attempt on the charger for each ConnectWiFi action and reports progress
 * through a shared Compose state. The status moves to connecting before the call, then to
 * connected or to an error carrying a WifiFailure. Actions are handled one at a time, because emit
 * suspends until the connection call returns.
 */
package charger.onboarding

import androidx.compose.runtime.MutableState
import app.ble.ConnectionStatus
import app.ble.InvalidPasswordException
import app.ble.InvalidSsidException
import app.ble.WifiFailure
import app.bluetooth.ChargerSetupService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class WifiStateCollector(
    private val connectionStatus: MutableState<ConnectionStatus?>,
    private val scope: CoroutineScope,
    private val chargerSetupService: ChargerSetupService,
) : FlowCollector<OnboardingAction.ConnectWiFi> {

    override suspend fun emit(value: OnboardingAction.ConnectWiFi) {
        // Set before the call so that observers see the connecting status while the call is
        // suspended.
        connectionStatus.value = ConnectionStatus.ConnectingStatus
        // Cancellation is rethrown; any other exception is caught, not rethrown. Password and SSID errors get their own failures,
        // and everything else becomes GenericWifiFailure.
        runCatching {
            // Leading and trailing double quotes are stripped from the SSID, so a value written as
            // "Home" with its quotes becomes Home. The password is sent as given.
            chargerSetupService.connectToWiFi(
                ssid = value.ssid.trim('\"'),
                password = value.password,
            )
        }
            .onSuccess { connectionStatus.value = ConnectionStatus.ConnectedStatus }
            .onFailure { error ->
                if (error is CancellationException) throw error
                val failure = when (error) {
                    is InvalidPasswordException -> WifiFailure.InvalidPasswordFailure
                    is InvalidSsidException -> WifiFailure.AccessPointNotFoundFailure
                    else -> WifiFailure.GenericWifiFailure
                }

                // A later ConnectWiFi action sets the status back to connecting before the next
                // attempt.
                connectionStatus.value = ConnectionStatus.ErrorStatus(failure)
            }
    }
}
