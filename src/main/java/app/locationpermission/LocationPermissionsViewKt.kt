/*
 * Maps a LocationPermissionState onto the shared permissionsView screen by supplying page content
 * for four cases: permission not granted, permission denied, permission disabled and location
 * services off. Each page pairs strings from ChangeWiFiStrings, resolved through stringResource in
 * the current composition, with an illustration from ChangeWiFiIcons. Button clicks route back
 * either to the state or to the caller's callbacks.
 */
package app.locationpermission

import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ixralor.Illustration
import app.devicemanagement.ChangeWiFiIcons
import app.devicemanagement.ChangeWiFiStrings
import app.devicemanagement.PermissionsViewConfiguration
import app.devicemanagement.PermissionsViewConfiguration.PermissionsPageContent
import app.devicemanagement.permissionsView
import app.ui.actionrow.CoralButton
import com.google.accompanist.permissions.ExperimentalPermissionsApi

/**
 * onGoToAppSettings backs the disabled page's button, and onGoToLocationSettings backs the
 * services-off page's button. The grant button calls requestPermissions; the result callback in
 * observeLocationPermissionState then sets isRequested.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LocationPermissionsView(
    state: LocationPermissionState,
    onGoToAppSettings: () -> Unit,
    onGoToLocationSettings: () -> Unit,
) {
    // The not-granted and denied pages share a title, description and illustration, and differ
    // only in that the denied page has no button. The disabled and services-off pages share one
    // illustration pinned to TopStart, but differ in their text and in which settings callback
    // their button fires. The enabled and requested flags and the permission state go to
    // permissionsView alongside these pages.
    permissionsView(
        isLocationServiceEnabled = state.isEnabled,
        hasRequestedPermission = state.isRequested,
        state = state.state,
        configuration = PermissionsViewConfiguration(
            notGrantedView = PermissionsPageContent(
                message = stringResource(ChangeWiFiStrings.locationPermissionTitle),
                description = stringResource(ChangeWiFiStrings.locationPermissionDescription),
                illustration = Illustration.StaticIllustration(
                    res = ChangeWiFiIcons.locationPermissionIllustration,
                ),
                actionButton = CoralButton(
                    text = stringResource(ChangeWiFiStrings.grantPermission),
                    onClick = {
                        state.requestPermissions()
                    },
                ),
            ),
            deniedView = PermissionsPageContent(
                message = stringResource(ChangeWiFiStrings.locationPermissionTitle),
                description = stringResource(ChangeWiFiStrings.locationPermissionDescription),
                illustration = Illustration.StaticIllustration(
                    res = ChangeWiFiIcons.locationPermissionIllustration,
                ),
                actionButton = null,
            ),
            disabledView = PermissionsPageContent(
                message = stringResource(ChangeWiFiStrings.permissionDisabledTitle),
                description = stringResource(ChangeWiFiStrings.permissionDisabledDescription),
                illustration = Illustration.StaticIllustration(
                    res = ChangeWiFiIcons.locationDisabledIllustration,
                    alignment = Alignment.TopStart,
                ),
                actionButton = CoralButton(
                    text = stringResource(ChangeWiFiStrings.goToSettings),
                    onClick = onGoToAppSettings,
                ),
            ),
            locationServicesDisabledView = PermissionsPageContent(
                message = stringResource(ChangeWiFiStrings.locationServicesDisabledTitle),
                description = stringResource(ChangeWiFiStrings.locationServicesDisabledDescription),
                illustration = Illustration.StaticIllustration(
                    res = ChangeWiFiIcons.locationDisabledIllustration,
                    alignment = Alignment.TopStart,
                ),
                actionButton = CoralButton(
                    text = stringResource(ChangeWiFiStrings.goToSettings),
                    onClick = onGoToLocationSettings,
                ),
            ),
        ),
    )
}
