/*
 * Runs one scan, connect and wait cycle per Unit signal and mirrors its progress into a shared
 * Compose state.
 */
package charger.onboarding

import androidx.compose.runtime.MutableState
import app.bluetooth.ChargerSetupService
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

class BleConnectionStateCollector(
    private val state: MutableState<ConnectionState>,
    private val service: ChargerSetupService,
) : FlowCollector<Unit> {
    /**
     * A signal that arrives while connected or searching is ignored, so no second scan runs
     * alongside the first.
     */
    override suspend fun emit(value: Unit) {
        // Nothing to do while already connected or a search is in progress
        when (state.value) {
            is ConnectionState.ConnectedState -> return
            ConnectionState.SearchingState -> return
            else -> state.value = ConnectionState.SearchingState
        }

        try {
            // Suspends until a device is found and connected; an exception from here ends in
            // FailedState.
            val awaiter = service.scanAndConnectToDevice()
            state.value = ConnectionState.ConnectedState
            // Suspends for the whole connection, so this emit does not return until the link
            // drops.
            awaiter.awaitDisconnection()
            state.value = ConnectionState.DisconnectedState
        } catch (e: CancellationException) {
            // Rethrown so that cancellation is not recorded as FailedState.
            throw e
        } catch (_: Exception) {
            state.value = ConnectionState.FailedState
        }
    }
}
