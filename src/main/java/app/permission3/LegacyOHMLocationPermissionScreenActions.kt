package app.permission3

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * The location permission step under the callback names the in-home display setup passes: back
 * (the system back action), next (once the permission is granted), the settings (for a refused
 * permission and for switched-off location alike) and close.
 */
@Composable
fun LegacyOHMLocationPermissionScreen(
    onBack: () -> Unit,
    onNext: () -> Unit,
    onOpenSettings: () -> Unit,
    onClose: () -> Unit,
) {
    BackHandler(onBack = onBack)
    LegacyOHMLocationPermissionScreen(
        onClose = onClose,
        onGoToAppSettings = onOpenSettings,
        onGoToLocationSettings = onOpenSettings,
        onPermissionGranted = onNext,
    )
}
