package charger.onboarding

import app.ble.ConnectionStatus
import app.ble.InvalidPasswordException
import app.ble.InvalidSsidException
import app.ble.WifiFailure
import app.bluetooth.ChargerSetupService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

/**
 * One connection attempt as a flow, as BleConnectionStateCollector runs it: Searching, then
 * Connected once the charger is found and paired, then Disconnected when the link drops. A failure
 * of the search, the pairing or the wait ends in Failed; cancellation is rethrown.
 */
internal fun ChargerSetupService.connect(): Flow<ConnectionState> = flow {
    emit(ConnectionState.SearchingState)
    val awaiter = try {
        scanAndConnectToDevice()
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        null
    }
    if (awaiter == null) {
        emit(ConnectionState.FailedState)
        return@flow
    }
    emit(ConnectionState.ConnectedState)
    val disconnected = try {
        awaiter.awaitDisconnection()
        true
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        false
    }
    emit(if (disconnected) ConnectionState.DisconnectedState else ConnectionState.FailedState)
}

/**
 * Sends the Wi-Fi credentials to the charger, as WifiStateCollector does: Connecting first, then
 * Connected, or an error whose failure tells a wrong password and an unknown network apart.
 * Surrounding double quotes are stripped from the SSID; the password is sent unchanged.
 */
internal fun ChargerSetupService.connectToNetwork(ssid: String, password: String): Flow<ConnectionStatus> = flow {
    emit(ConnectionStatus.ConnectingStatus)
    val error = try {
        connectToWiFi(ssid.trim('"'), password)
        null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e
    }
    emit(
        when (error) {
            null -> ConnectionStatus.ConnectedStatus
            is InvalidPasswordException -> ConnectionStatus.ErrorStatus(WifiFailure.InvalidPasswordFailure)
            is InvalidSsidException -> ConnectionStatus.ErrorStatus(WifiFailure.AccessPointNotFoundFailure)
            else -> ConnectionStatus.ErrorStatus(WifiFailure.GenericWifiFailure)
        }
    )
}
