package app.heatpump.permissions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.locationpermission.LocationPermissionsView
import app.locationpermission.observeLocationPermissionState
import app.ui.actionrow.CloseButton
import devicemanagement2.BrandingScaffold
import permissions.PermissionStatus

/**
 * Location permission step of heat pump onboarding. The callbacks come in the order the
 * onboarding screen passes them: back (the close button), the app's settings page for a denied
 * permission, the system location settings for disabled location services, and the next step once
 * the permission is granted.
 */
@Composable
fun LegacyHeatpumpLocationPermissionScreen(
    onBack: () -> Unit,
    onGoToAppSettings: () -> Unit,
    onGoToLocationSettings: () -> Unit,
    onPermissionGranted: () -> Unit
) {
    val locationPermissionState = observeLocationPermissionState()

    // Reruns only when the status changes; a permission already granted on first display still
    // moves on once.
    LaunchedEffect(locationPermissionState.status) {
        if (locationPermissionState.status == PermissionStatus.Granted) {
            onPermissionGranted()
        }
    }

    BrandingScaffold(
        navigationButton = {
            CloseButton(onClick = onBack)
        },
        content = {
            LocationPermissionsView(locationPermissionState, onGoToAppSettings, onGoToLocationSettings)
        }
    )
}
