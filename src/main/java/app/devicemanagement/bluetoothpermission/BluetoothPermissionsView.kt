/*
 * Shows the Bluetooth permission flow by handing the observed flags and the permission holder to
 * the shared PermissionsView, together with four page configurations. The first page's button
 * launches the permission request through requestPermissions. The second page has neither a
 * description nor a button. The third and fourth pages share the animated settings illustration,
 * and their buttons call the caller's app-settings and Bluetooth-settings callbacks.
 * requestDescription is the only text the caller supplies; every other string comes from
 * resources.
 */
package app.devicemanagement.bluetoothpermission

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.Illustration
import app.devicemanagement.Animation
import app.devicemanagement.ChangeWiFiIcons
import app.devicemanagement.ChangeWiFiStrings
import app.devicemanagement.PermissionsView
import app.devicemanagement.PermissionsViewConfiguration
import app.devicemanagement.PermissionsViewConfiguration.PermissionsPageContent
import app.ui.actionrow.CoralButton
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

/**
 * The first page's button captures state, so each tap requests exactly the permission set this
 * state was built with for the current API level.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun BluetoothPermissionsView(
    state: BluetoothPermissionState,
    requestDescription: String,
    onGoToAppSettings: () -> Unit,
    onGoToBluetoothSettings: () -> Unit,
) {
    val isEnabled: Boolean = state.isEnabled
    val isRequested: Boolean = state.isRequested
    val permissions: MultiplePermissionsState = state.state
    // The arguments are positional, so the flags, the holder and the four pages must stay in
    // PermissionsView's parameter order.
    PermissionsView(
        isEnabled, isRequested, permissions,
        PermissionsViewConfiguration(
            PermissionsPageContent(
                title = stringResource(ChangeWiFiStrings.c),
                description = requestDescription,
                illustration = Illustration.StaticIllustration(ChangeWiFiIcons.i),
                button = CoralButton(stringResource(ChangeWiFiStrings.b), onClick = { state.requestPermissions() })
            ),
            PermissionsPageContent(
                title = stringResource(ChangeWiFiStrings.c),
                description = null,
                illustration = Illustration.StaticIllustration(ChangeWiFiIcons.i),
                button = null
            ),
            PermissionsPageContent(
                title = stringResource(ChangeWiFiStrings.g),
                description = stringResource(ChangeWiFiStrings.f),
                illustration = Illustration.AnimatedIllustration(
                    Animation.ANDROID_SETTINGS,
                    loopRestartDelay = 50.dp,
                    progressEndDelay = 200.dp
                ),
                button = CoralButton(stringResource(ChangeWiFiStrings.t), onClick = onGoToAppSettings)
            ),
            PermissionsPageContent(
                title = stringResource(ChangeWiFiStrings.e),
                description = stringResource(ChangeWiFiStrings.d),
                illustration = Illustration.AnimatedIllustration(
                    Animation.ANDROID_SETTINGS,
                    loopRestartDelay = 50.dp,
                    progressEndDelay = 200.dp
                ),
                button = CoralButton(stringResource(ChangeWiFiStrings.t), onClick = onGoToBluetoothSettings)
            )
        )
    )
}
