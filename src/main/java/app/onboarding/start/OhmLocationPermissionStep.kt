package app.onboarding.start

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import app.permission3.LegacyOHMLocationPermissionScreen

/**
 * The location permission step of the in-home display set-up under the callback names its screen
 * passes: back (the system back action), next (once the permission is granted), the settings (for
 * a refused permission and for switched-off location alike) and close.
 */
@Composable
internal fun OhmLocationPermissionStep(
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
