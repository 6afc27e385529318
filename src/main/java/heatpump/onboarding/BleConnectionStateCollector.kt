/*
 * Drives a Compose connection state from each Unit signal: Searching, then Connected once the
 * provisioner returns its status, then Disconnected when that awaiter returns, or Failed on any
 * other exception.
 */
package heatpump.onboarding

import androidx.compose.runtime.MutableState
import devicemanagement.WifiProvisioner
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

class BleConnectionStateCollector(
    private val state: MutableState<ConnectionState>,
    private val provisioner: WifiProvisioner
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Signals that arrive while Connected are dropped, so a live connection is never reset to
        // Searching.
        if (state.value is ConnectionState.Connected) return
        state.value = ConnectionState.Searching
        try {
            val awaiter = provisioner.getStatus()
            state.value = ConnectionState.Connected
            awaiter.awaitDisconnection()
            state.value = ConnectionState.Disconnected
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine stops it instead of showing Failed.
            throw e
        } catch (_: Exception) {
            state.value = ConnectionState.Failed
        }
    }
}
