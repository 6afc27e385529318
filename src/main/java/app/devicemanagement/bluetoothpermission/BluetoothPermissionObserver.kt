/*
 * Builds a BluetoothPermissionState for Compose UI from three inputs: whether Bluetooth is
 * switched on, whether a permission request has returned a result, and the accompanist grant
 * state. The enabled flag is read again each time the lifecycle reaches RESUMED, so coming back
 * from system settings refreshes it. The resolved status checks enablement first, then grants,
 * then whether a request was made.
 */
package app.devicemanagement.bluetoothpermission

import android.Manifest.permission
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.android.isBluetoothEnabled
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun observeBluetoothPermissionState(): BluetoothPermissionState {
    val context = LocalContext.current

    // Bluetooth state
    val isBluetoothEnabled = remember(context) { mutableStateOf(context.isBluetoothEnabled) }
    // Kept in saved instance state, so a request that was already answered survives configuration
    // changes and is still reported as Denied rather than Unknown.
    val isRequested = rememberSaveable { mutableStateOf(false) }

    // Android 12 (API 31) splits Bluetooth access into the runtime SCAN and CONNECT permissions,
    // while earlier releases use the single BLUETOOTH permission.
    val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        rememberMultiplePermissionsState(
            permissions = listOf(
                permission.BLUETOOTH_SCAN,
                permission.BLUETOOTH_CONNECT
            ),
            onPermissionsResult = { _ ->
                isRequested.value = true
            }
        )
    } else {
        rememberMultiplePermissionsState(
            permissions = listOf(
                permission.BLUETOOTH
            ),
            onPermissionsResult = { _ ->
                isRequested.value = true
            }
        )
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The state holder is remembered per context, so this effect restarts only when the lifecycle
    // or context changes, not when the flag's value flips.
    LaunchedEffect(lifecycle, isBluetoothEnabled) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            isBluetoothEnabled.value = context.isBluetoothEnabled
        }
    }

    // Order matters here: Bluetooth being off wins over any grant, so granted permissions with
    // Bluetooth off still give Disabled. Unknown means no result has arrived yet.
    val resolvedState = when {
        !isBluetoothEnabled.value -> PermissionState.Disabled
        state.allPermissionsGranted -> PermissionState.Granted
        isRequested.value -> PermissionState.Denied
        else -> PermissionState.Unknown
    }

    return BluetoothPermissionState(
        isEnabled = isBluetoothEnabled.value,
        isRequested = isRequested.value,
        state = state,
        status = resolvedState
    )
}
