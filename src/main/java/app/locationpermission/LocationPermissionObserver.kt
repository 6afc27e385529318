/*
 * Builds a LocationPermissionState from two inputs: whether device location services are on, read
 * through LocationUtils, and the Accompanist state for the fine-location permission. A saveable
 * flag records that a request has returned. That flag lets the derived status tell a permission
 * never asked for (Unknown) from one that was refused (Denied).
 */
package app.locationpermission

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.location.LocationUtils
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun observeLocationPermissionState(): LocationPermissionState {
    val context = LocalContext.current

    // Read once per Context on first composition; the resume loop below keeps it current.
    val locationServicesEnabledState = remember(context) { mutableStateOf(LocationUtils.isLocationEnabled(context)) }
    // rememberSaveable keeps this flag across configuration changes and saved-state recreation, so
    // a refusal stays Denied instead of falling back to Unknown.
    val permissionsRequestedState = rememberSaveable { mutableStateOf(false) }
    val permissionState = rememberMultiplePermissionsState(
        listOf(Manifest.permission.ACCESS_FINE_LOCATION),
    ) {
        // Set in the result callback whatever the outcome, so a grant also marks the request as
        // done.
        permissionsRequestedState.value = true
    }

    // Re-check location services whenever the lifecycle resumes, so the state
    // updates after the user changes them outside the app.
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner.lifecycle, locationServicesEnabledState) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            locationServicesEnabledState.value = LocationUtils.isLocationEnabled(context)
        }
    }

    // Order matters: with services off the status is Disabled even if the permission is granted.
    // With services on and no grant, Denied needs a returned request; otherwise the status is
    // Unknown.
    val status = if (!locationServicesEnabledState.value) {
        PermissionStatus.Disabled
    } else if (permissionState.allPermissionsGranted) {
        PermissionStatus.Granted
    } else if (permissionsRequestedState.value) {
        PermissionStatus.Denied
    } else {
        PermissionStatus.Unknown
    }

    return LocationPermissionState(
        isEnabled = locationServicesEnabledState.value,
        isRequested = permissionsRequestedState.value,
        state = permissionState,
        status = status,
    )
}
