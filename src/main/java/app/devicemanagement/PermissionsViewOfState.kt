package app.devicemanagement

import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import permissions.PermissionState

/**
 * [PermissionsView] for the runtime permissions of [permissionState]: granted when all of them are, otherwise denied
 * once asked ([shouldShowRationale]) or not yet asked.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionsView(
    shouldAskForPermission: Boolean,
    shouldShowRationale: Boolean,
    permissionState: MultiplePermissionsState,
    configuration: PermissionsViewConfiguration
) {
    val state = when {
        permissionState.allPermissionsGranted -> PermissionState.Granted
        shouldShowRationale -> PermissionState.Denied
        else -> PermissionState.Unknown
    }
    PermissionsView(shouldAskForPermission, shouldShowRationale, state, configuration)
}

/**
 * The location permission view: its pages ask while location services are on ([isLocationServiceEnabled]) and show
 * the refused page once the permission was asked for ([hasRequestedPermission]).
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun permissionsView(
    isLocationServiceEnabled: Boolean,
    hasRequestedPermission: Boolean,
    state: MultiplePermissionsState,
    configuration: PermissionsViewConfiguration,
) = PermissionsView(
    shouldAskForPermission = isLocationServiceEnabled,
    shouldShowRationale = hasRequestedPermission,
    permissionState = state,
    configuration = configuration,
)
