/*
 * Combines the location and Bluetooth permission states into one PermissionState for Compose.
 * Location is checked first, then Bluetooth, and the first one not granted is returned as it is.
 * If both are granted, the result is Granted.
 */
package app.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import permissions.BluetoothPermissionStatus
import permissions.PermissionStatus

@Composable
fun producePermissionsState(
    locationPermissionState: LocationPermissionState,
    bluetoothPermissionState: BluetoothPermissionState,
): State<PermissionState> {
    // Keying remember on both inputs rebuilds the derived state when either one changes.
    // derivedStateOf tracks only snapshot state reads, and these plain parameters are not snapshot
    // state.
    return remember(locationPermissionState, bluetoothPermissionState) {
        derivedStateOf {
            resolvePermissionState(locationPermissionState, bluetoothPermissionState)
        }
    }
}

private fun resolvePermissionState(
    locationPermissionState: LocationPermissionState,
    bluetoothPermissionState: BluetoothPermissionState,
): PermissionState {
    fun checkLocationPermission(): PermissionState? {
        val hasPermission = locationPermissionState == LocationPermissionState.LocationPermission(
            PermissionStatus.Granted,
        )
        return if (!hasPermission) {
            locationPermissionState
        } else {
            null
        }
    }

    fun checkBluetoothPermission(): PermissionState? {
        val hasPermission = bluetoothPermissionState == BluetoothPermissionState.BluetoothPermission(
            BluetoothPermissionStatus.Granted,
        )
        return if (!hasPermission) {
            bluetoothPermissionState
        } else {
            null
        }
    }

    // Example: location denied with Bluetooth granted returns the location state unchanged; both
    // granted returns Granted.
    return checkLocationPermission() ?: checkBluetoothPermission() ?: PermissionState.Granted
}
