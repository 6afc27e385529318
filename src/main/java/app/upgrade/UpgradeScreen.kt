/*
 * Shows a full-screen app upgrade prompt whose form depends on a PermissionLevel: the required and
 * recommended levels draw the screen, and the not-needed level draws nothing. The prompt stacks a
 * title, an illustration, a message and an update button, followed by either a cancel button or,
 * for a required upgrade, a loading overlay in its place. The caller supplies both callbacks and
 * decides what confirming or cancelling does.
 */
package app.upgrade

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coral.theme.CoralTheme
import app.permission2.PermissionLevel
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.PlainTextButton
import app.ui.actionrow.roundedRectangularButton
import app.ui.loading.LoadingOverlay

@Composable
fun UpgradeDialog(
    state: PermissionLevel,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // REQUIRED and RECOMMENDED share one screen. The Boolean passed down is true only for
    // REQUIRED, and it is the only difference between the two levels.
    when (state) {
        PermissionLevel.REQUIRED,
        PermissionLevel.RECOMMENDED -> UpgradeScreen(
            state == PermissionLevel.REQUIRED,
            onConfirm,
            onCancel
        )
        // Because nothing is emitted here, whatever the caller composes underneath stays visible.
        PermissionLevel.NOT_NEEDED -> { /* Hide the "screen" */ }
    }
}

@Composable
private fun UpgradeScreen(upgradeRequired: Boolean, onConfirm: () -> Unit, onCancel: () -> Unit) {
    // SpaceBetween puts the first child at the top and the button block at the bottom, then
    // spreads the leftover height between them. The image's weight with fill = false lets it
    // shrink into the height that the texts and buttons leave, but never stretch past its own
    // size.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CoralTheme.colors.background),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // Title
        Text(
            text = stringResource(StringRes.title),
            modifier = Modifier
                .padding(horizontal = 16.dp),
            color = CoralTheme.colors.text,
            textAlign = TextAlign.Center,
            lineHeight = 34.sp,
            style = CoralTheme.typography.title,
        )
        // Image
        Image(
            painter = painterResource(UpgradeIcons.upgrade),
            contentDescription = stringResource(StringRes.imageDescription),
            modifier = Modifier
                .weight(1f, fill = false),
        )
        // Message
        Text(
            text = stringResource(StringRes.message),
            modifier = Modifier
                .padding(horizontal = 16.dp),
            color = CoralTheme.colors.text,
            textAlign = TextAlign.Center,
            lineHeight = 34.sp,
            style = CoralTheme.typography.body,
        )
        Box(contentAlignment = Alignment.Center) {
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Update Button
                roundedRectangularButton(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth(),
                    text = stringResource(StringRes.updateButton),
                    onClick = onConfirm,
                    size = ButtonSize.Large
                )
                // Cancel button - doesn't show for required upgrades
                // show loading instead
                if (upgradeRequired) {
                    // This branch offers no cancel path for a required upgrade. Because onDismiss
                    // is empty, a dismiss request from the overlay does nothing here.
                    LoadingOverlay(isLoading = true, onDismiss = {})
                } else {
                    // Only recommended upgrades reach this branch, so onCancel is never called for
                    // REQUIRED.
                    CancelButton(stringResource(StringRes.cancelButton), onCancel)
                }
            }
        }
    }
}

@Composable
private fun CancelButton(text: String, onClick: () -> Unit) {
    PlainTextButton(text = text, onClick = onClick)
}
