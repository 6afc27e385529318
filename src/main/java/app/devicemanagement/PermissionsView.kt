/*
 * PermissionsView picks one of the four pages of a PermissionsViewConfiguration and renders it
 * through PermissionsViewContent. The choice depends on whether the permission is granted, whether
 * to ask for it and whether to show a rationale. Both branches wrap the page in an AnimatedSwitch,
 * and each passes shouldAskForPermission as isVisible.
 */
package app.devicemanagement

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import animation.AnimatedSwitch
import app.ixralor.ButtonScreen
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.roundedRectangularButton
import permissions.PermissionState
import permissions.isGranted

@Composable
fun PermissionsView(
    shouldAskForPermission: Boolean,
    shouldShowRationale: Boolean,
    permissionState: PermissionState,
    configuration: PermissionsViewConfiguration
) {
    // The mapping works like this: granted and asking shows success; not granted and asking shows
    // denied when a rationale is due, otherwise undetermined; not asking shows disabled whether
    // granted or not.
    if(permissionState.isGranted) {
        AnimatedSwitch(
            isVisible = shouldAskForPermission,
        ) {
            if(shouldAskForPermission) {
                PermissionsViewContent(configuration.success)
            } else {
                PermissionsViewContent(configuration.disabled)
            }
        }
    } else {
        AnimatedSwitch(
            isVisible = shouldAskForPermission,
        ) {
            if (shouldAskForPermission) {
                // shouldShowRationale is read only here, when the permission is not granted and
                // asking is on.
                if(shouldShowRationale){
                    PermissionsViewContent(configuration.denied)
                } else {
                    PermissionsViewContent(configuration.undetermined)
                }
            } else {
                PermissionsViewContent(configuration.disabled)
            }
        }
    }
}

@Composable
private fun PermissionsViewContent(
    content: PermissionsViewConfiguration.Configuration,
) {
    // The page always scrolls. With no button the content slot stays empty; otherwise a
    // full-width, large, centred-text button runs the button's own onClick.
    ButtonScreen(
        title = content.title,
        description = content.description,
        illustration = content.illustration,
        isScrollable = true,
        content = {
            content.button?.let { button ->
                roundedRectangularButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = button.text,
                    textAlign = TextAlign.Center,
                    size = ButtonSize.Large,
                    onClick = button.onClick
                )
            }
        },
    )
}
