/*
 * Shows a confirmation dialog titled with the given reason, wiring dismissal to onCancel and
 * confirmation to onConfirm; a null reason renders nothing.
 */
package app.usage.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation16.StringRes
import coral.ui.ConfirmationDialog

@Composable
fun WelraNoAlertDisclaimer(
    reason: String?,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Nothing is shown until there is a reason to display.
    val disclaimer = reason ?: return

    ConfirmationDialog(
        title = disclaimer,
        positiveButtonString = stringResource(StringRes.welraNoAlertConfirm),
        onDismissRequest = onCancel,
        onConfirmRequest = onConfirm,
    )
}
