package app.heatpump.permissions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.devicemanagement.bluetoothpermission.BluetoothPermissionsView
import app.devicemanagement.bluetoothpermission.observeBluetoothPermissionState
import app.navigation16.StringRes
import app.ui.actionrow.CloseButton
import devicemanagement2.BrandingScaffold
import permissions.PermissionState

/**
 * Bluetooth permission step of heat pump onboarding. The callbacks come in the order the
 * onboarding screen passes them: the close button, the app's settings page for a denied
 * permission, the system Bluetooth settings when Bluetooth is off, and leaving this step once the
 * permission is granted.
 */
@Composable
fun LegacyHeatpumpBluetoothPermissionScreen(
    onClose: () -> Unit,
    onGoToAppSettings: () -> Unit,
    onGoToBluetoothSettings: () -> Unit,
    onPermissionGranted: () -> Unit
) {
    val bluetoothPermissionState = observeBluetoothPermissionState()

    // Reruns only when the status changes; a permission already granted on first display still
    // moves on once.
    LaunchedEffect(bluetoothPermissionState.status) {
        if (bluetoothPermissionState.status == PermissionState.Granted) {
            onPermissionGranted()
        }
    }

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
