package callano

import androidx.compose.runtime.Composable
import app.ui.actionrow.ToastMessage

/* The design system's dialog, button and toast under the parameter names the resumable wizard overlay passes. */

/** The app's dialog shown while [isShowing] holds, [primaryButton] confirming and [secondaryButton] dismissing. */
@Composable
internal fun CoralDialog(
    isShowing: Boolean,
    title: String,
    body: String,
    primaryButton: app.ui.actionrow.CoralButton,
    secondaryButton: app.ui.actionrow.CoralButton,
    onDismiss: () -> Unit,
) = app.ui.actionrow.CoralDialog(
    visible = isShowing,
    title = title,
    message = body,
    affirmativeButton = primaryButton,
    dismissButton = secondaryButton,
    onDismiss = onDismiss,
)

/** A dialog button labelled [title]. */
internal fun CoralButton(title: String, onClick: () -> Unit) =
    app.ui.actionrow.CoralButton(text = title, onClick = onClick)

/** Shows [toastMessage] (none when null); [onToastShown] runs once it has been shown. */
@Composable
internal fun Toast(toastMessage: ToastMessage?, onToastShown: () -> Unit) =
    coral.ui.Toast(toast = toastMessage, onToastShown = onToastShown)
