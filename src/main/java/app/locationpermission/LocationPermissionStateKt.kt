package app.locationpermission

/**
 * Only delegates to state.b(); observeLocationPermissionState recomputes status.
 */
fun LocationPermissionState.requestPermissions() {
    state.b()
}
