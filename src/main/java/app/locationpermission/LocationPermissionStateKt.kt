/*
 * Starts the system request for every permission held in the wrapped state.
 */
package app.locationpermission

@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
fun LocationPermissionState.requestPermissions() {
    state.launchMultiplePermissionRequest()
}
