/*
 * Shows a close button and the Bluetooth permission view inside a BrandingScaffold. It also calls
 * onPermissionGranted once the observed permission status becomes granted. Navigation to app or
 * Bluetooth settings is left entirely to the caller's callbacks.
 */
package app.permission3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.devicemanagement.bluetoothpermission.BluetoothPermissionsView
import app.devicemanagement.bluetoothpermission.observeBluetoothPermissionState
import app.navigation16.StringRes
import app.ui.actionrow.CloseButton
import devicemanagement2.BrandingScaffold
import permissions.PermissionState

@Composable
fun LegacyOHMBluetoothPermissionScreen(
    onClose: () -> Unit,
    onGoToAppSettings: () -> Unit,
    onGoToBluetoothSettings: () -> Unit,
    onPermissionGranted: () -> Unit
) {
    val bluetoothPermissionState =
        observeBluetoothPermissionState()

    // Keyed on the status, so the effect restarts only when the status changes. A status already
    // granted at first composition fires the callback at once, and recompositions with an
    // unchanged status do not fire it again.
    LaunchedEffect(bluetoothPermissionState.status) {
        if (bluetoothPermissionState.status == PermissionState.Granted) {
            onPermissionGranted()
        }
    }

    // The close button only forwards to onClose, and both settings callbacks pass straight through
    // to the permission view.
    BrandingScaffold(
        navigationButton = {
            CloseButton(onClick = onClose)
        },
        content = {
            BluetoothPermissionsView(
                bluetoothPermissionState,
                stringResource(StringRes.stringResLowerV2),
                onGoToAppSettings,
                onGoToBluetoothSettings,
            )
        }
    )
}
