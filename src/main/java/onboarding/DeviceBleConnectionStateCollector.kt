/*
 * Runs one Bluetooth scan-and-connect attempt for each Unit trigger and reports its progress in
 * the shared connection state. The state moves from Searching, to Connected with the device
 * serial, to Disconnected once the link ends. Any failure other than cancellation sets it to
 * Failed.
 */
package onboarding

import androidx.compose.runtime.MutableState
import app.ble.DeviceId
import devicemanagement2.OBROVELBluetoothDeviceManager
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal class DeviceBleConnectionStateCollector(
    private val state: MutableState<ConnectionState>,
    private val deviceManager: OBROVELBluetoothDeviceManager
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Ignore the trigger while already connected or while a search is running.
        when (state.value) {
            is ConnectionState.Connected -> return
            ConnectionState.Searching -> return
            else -> Unit
        }
        // Searching is set before the first suspension, so a trigger that arrives during the
        // attempt sees Searching and returns.
        state.value = ConnectionState.Searching
        try {
            val awaiter = deviceManager.scanAndConnectToDevice()
            val serialNumber = deviceManager.readConsumerDeviceID()
            state.value = ConnectionState.Connected(DeviceId(serialNumber))
            // This call suspends until the device disconnects, so emit only returns after the
            // whole connection has ended.
            awaiter.awaitDisconnection()
            state.value = ConnectionState.Disconnected
        } catch (exception: CancellationException) {
            throw exception
        } catch (_: Exception) {
            state.value = ConnectionState.Failed
        }
    }
}
