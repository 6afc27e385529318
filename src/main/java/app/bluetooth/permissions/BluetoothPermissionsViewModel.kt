/*
 * Turns a stream of permission-update events into the Bluetooth permission view state for Compose.
 * viewState wraps the incoming events in ViewStateFlow, which forwards only each event's status,
 * and hands that flow to produceBluetoothPermissionsViewState, which collects it and builds the
 * returned state.
 */
package app.bluetooth.permissions

import androidx.compose.runtime.Composable
import app.mvi.ComposeViewModel
import app.permission.BluetoothPermissionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import permissions.PermissionState

internal class BluetoothPermissionsViewModel : ComposeViewModel<BluetoothPermissionsUpdated, BluetoothPermissionState>() {

    @Composable
    public override fun viewState(events: Flow<BluetoothPermissionsUpdated>): BluetoothPermissionState {
        return produceBluetoothPermissionsViewState(
            ViewStateFlow(events)
        )
    }

    private class ViewStateFlow(
        private val upstream: Flow<BluetoothPermissionsUpdated>
    ) : Flow<PermissionState> {

        /**
         * The flow is cold: each collect subscribes to upstream again, and each upstream emission
         * suspends until the downstream collector has taken its status.
         */
        override suspend fun collect(collector: FlowCollector<PermissionState>) {
            upstream.collect(ViewStateCollector(collector))
        }

        private class ViewStateCollector(
            private val downstream: FlowCollector<PermissionState>
        ) : FlowCollector<BluetoothPermissionsUpdated> {

            override suspend fun emit(value: BluetoothPermissionsUpdated) {
                downstream.emit(value.status)
            }
        }
    }
}
