/*
 * Observes the location permission state and shows it with a close button inside a
 * BrandingScaffold. It reports a grant through onPermissionGranted and leaves settings navigation
 * to the caller.
 */
package app.permission3

import app.locationpermission.LocationPermissionsView
import app.locationpermission.observeLocationPermissionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui.actionrow.CloseButton
import devicemanagement2.BrandingScaffold
import permissions.PermissionStatus

@Composable
fun LegacyOHMLocationPermissionScreen(
    onClose: () -> Unit,
    onGoToAppSettings: () -> Unit,
    onGoToLocationSettings: () -> Unit,
    onPermissionGranted: () -> Unit
) {
    val locationPermissionState = observeLocationPermissionState()

    // Restarts only when the status changes, so the callback runs once per change to Granted,
    // including at first composition if already granted.
    LaunchedEffect(locationPermissionState.status) {
        if (locationPermissionState.status == PermissionStatus.Granted) {
            onPermissionGranted()
        }
    }

    BrandingScaffold(
        navigationButton = {
            CloseButton(onClick = onClose)
        },
        content = {
            LocationPermissionsView(locationPermissionState, onGoToAppSettings, onGoToLocationSettings)
        }
    )
}
