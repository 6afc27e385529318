/*
 * Collects permission statuses in Compose and turns the latest one into a
 * BluetoothPermissionState. Only the first flow given is collected, and the returned object is
 * rebuilt only when the collected status changes.
 */
package app.bluetooth.permissions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.permission.BluetoothPermissionState
import kotlinx.coroutines.flow.Flow
import permissions.PermissionState

@Composable
internal fun produceBluetoothPermissionsViewState(events: Flow<PermissionState>) = produceViewStateInternal(events)

@Composable
private fun produceViewStateInternal(events: Flow<PermissionState>): BluetoothPermissionState {
    // The first flow passed in is kept for the lifetime of the composition
    val rememberedEvents = remember { events }
    // Until the flow emits, the state reads PermissionState.Unknown, so the first frame shows an
    // Unknown permission.
    val statusState = rememberedEvents.collectAsState(PermissionState.Unknown)
    val status: PermissionState = statusState.value
    // Keyed on status, the block runs once per distinct status and reads the derived value at
    // once, so a plain value is returned and equal repeated emissions reuse the earlier object.
    return remember(status) {
        derivedStateOf { statusState.value.toPermissionsState() }.value
    }
}

private fun PermissionState.toPermissionsState(): BluetoothPermissionState.BluetoothPermission {
    // Each status ends up wrapped unchanged in BluetoothPermission; for example, Unknown gives
    // BluetoothPermission(Unknown).
    return if (this != PermissionState.Granted) {
        BluetoothPermissionState.BluetoothPermission(this)
    } else {
        BluetoothPermissionState.BluetoothPermission(PermissionState.Granted)
    }
}
