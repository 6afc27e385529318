package app.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * The location and Bluetooth permission states combined into one, as producePermissionsState does
 * (location first, Granted once both are granted).
 */
@Composable
fun combinePermissionStates(
    locationPermissionState: LocationPermissionState,
    bluetoothPermissionState: BluetoothPermissionState,
): State<PermissionState> = producePermissionsState(locationPermissionState, bluetoothPermissionState)
