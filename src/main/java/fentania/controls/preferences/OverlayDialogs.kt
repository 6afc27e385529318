package fentania.controls.preferences

import androidx.compose.runtime.Composable
import app.ui.actionrow.CoralButton
import app.ui.actionrow.ToastMessage

/**
 * [app.ui.actionrow.CoralDialog] under the parameter names the overlay's confirmation dialog uses:
 * [text] for the message, [confirmButton] for the affirmative button, [onDismissRequest] for onDismiss.
 */
@Composable
internal fun CoralDialog(
    visible: Boolean,
    title: String,
    text: String?,
    confirmButton: CoralButton,
    dismissButton: CoralButton?,
    onDismissRequest: () -> Unit,
) = app.ui.actionrow.CoralDialog(
    visible = visible,
    title = title,
    message = text,
    affirmativeButton = confirmButton,
    dismissButton = dismissButton,
    onDismiss = onDismissRequest,
)

/** [coral.ui.Toast] under the parameter names the overlay's result toast uses. */
@Composable
internal fun Toast(toastMessage: ToastMessage?, onToastDismiss: () -> Unit) =
    coral.ui.Toast(toast = toastMessage, onToastShown = onToastDismiss)
