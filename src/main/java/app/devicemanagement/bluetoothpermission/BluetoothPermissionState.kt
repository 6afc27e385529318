package app.devicemanagement.bluetoothpermission

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import permissions.PermissionState

/**
 * Snapshot passed from the observer to the view: the raw enabled and requested flags, the
 * accompanist holder used to launch requests, and the resolved status.
 */
@OptIn(ExperimentalPermissionsApi::class)
data class BluetoothPermissionState(
    val isEnabled: Boolean,
    val isRequested: Boolean,
    val state: MultiplePermissionsState,
    val status: PermissionState
)
