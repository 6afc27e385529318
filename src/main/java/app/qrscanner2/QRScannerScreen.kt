/*
 * Gates a QR scanner behind the camera permission. QRScannerScreen remembers the permission state
 * and hands it to CameraPermission. CameraPermission picks the scanner when the permission is
 * granted and the denied screen otherwise. The denied screen shows a settings callout when a
 * rationale is due, or else requests the permission and shows only content. A close button wired
 * to onClose is passed in both cases, so the screen can always be left.
 */
package app.qrscanner2

import android.Manifest
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import appsettings.openAppSettings
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonVariant
import designsystem.components.CloseButton
import app.ui.actionrow.RoundedRectangularButton
import app.ui.actionrow.CalloutCard
import app.ixralor.Illustration
import app.qrscanner.ButtonIcons
import app.qrscanner.QRScannerConfiguration
import app.qrscanner.StringIds

/**
 * notGrantedContent is rendered on Granted and notGrantedScreen on any Denied status. The when
 * covers both status kinds, so exactly one slot renders.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun CameraPermission(
    permissionState: PermissionState,
    notGrantedContent: @Composable () -> Unit = {},
    notGrantedScreen: @Composable () -> Unit = {}
) {
    Box {
        when (permissionState.status) {
            PermissionStatus.Granted -> notGrantedContent()
            is PermissionStatus.Denied -> notGrantedScreen()
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun OnPermissionNotGranted(
    permissionState: PermissionState,
    content: @Composable () -> Unit = {}
) {
    // Read during composition because the onClick lambda runs later, outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    // When a rationale should be shown, this branch shows the callout with an open-settings button
    // and launches no permission request.
    if (permissionState.status.shouldShowRationale) {
        CalloutCard(
            title = stringResource(StringIds.permissionTitle),
            subtitle = stringResource(StringIds.permissionMessage),
            icon = Illustration.StaticIllustration(ButtonIcons.cameraIllustration),
            button = {
                RoundedRectangularButton(
                    modifier = Modifier,
                    text = stringResource(StringIds.openSettings),
                    icon = painterResource(ButtonIcons.settingsIcon),
                    style = ButtonStyle2.Secondary,
                    variant = ButtonVariant.Outlined,
                    size = ButtonSize.Regular,
                    onClick = {
                        openAppSettings(context)
                    }
                )
            },
            content = {
                content()
            }
        )
    } else {
        // Keyed on Unit, so the request is launched once when this branch enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            permissionState.launchPermissionRequest()
        }
        // Shows the caller's content, the close button, while the system permission dialog is
        // pending.
        content()
    }
}

/**
 * @param configuration Configuration for this feature
 * @param onSuccess Called after successful data retrieval
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun <T : Any> QRScannerScreen(
    configuration: QRScannerConfiguration<*>,
    onSuccess: (T) -> Unit,
    onClose: () -> Unit

) {
    // Remembered across recompositions. When the user answers, the new status recomposes
    // CameraPermission into the other branch.
    val permissionState = rememberPermissionState(permission = Manifest.permission.CAMERA)

    // Each branch builds its own CloseButton that calls onClose. QRScannerContent receives it as a
    // composable onClose slot.
    CameraPermission(
        permissionState = permissionState,
        notGrantedContent = {
            QRScannerContent(
                configuration = configuration,
                onSuccess = onSuccess,
                onClose = {
                    CloseButton(
                        onClick = { onClose.invoke() }
                    )
                }
            )
        },
        notGrantedScreen = {
            OnPermissionNotGranted(
                permissionState = permissionState,
                content = {
                    CloseButton(
                        onClick = { onClose.invoke() }
                    )
                }
            )
        }
    )
}
