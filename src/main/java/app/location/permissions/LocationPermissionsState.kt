/*
 * Turns a flow of permission statuses into a location permission view state during composition.
 * The flow passed on the first composition is remembered and collected, and it starts from Unknown
 * until its first emission. Each collected status is wrapped in a LocationPermission. The public
 * entry point returns that object as a LocationPermissionState.
 */
package app.location.permissions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.permission.LocationPermissionState
import app.permission.LocationPermissionState.LocationPermission
import kotlinx.coroutines.flow.Flow
import permissions.PermissionStatus

@Composable
fun produceLocationPermissionsViewState(
    status: Flow<PermissionStatus>,
): LocationPermissionState {
    return rememberViewState(status = status)
}

@Composable
private fun rememberViewState(
    status: Flow<PermissionStatus>,
): LocationPermission {
    // The flow from the first composition is kept for collection
    val statusState = remember { status }
        .collectAsState(
            initial = PermissionStatus.Unknown
        )

    // Keyed on the current status value, so the derived state is rebuilt each time a new status
    // arrives.
    val viewState: State<LocationPermission> = remember(statusState.value) {
        derivedStateOf {
            toViewState(status = statusState)
        }
    }

    return viewState.value
}

/**
 * Both branches yield status.value, so the wrapped status always equals the collected one.
 */
private fun toViewState(
    status: State<PermissionStatus>,
): LocationPermission = LocationPermission(
    status = if (status.value != PermissionStatus.Granted) {
        status.value
    } else {
        PermissionStatus.Granted
    },
)
