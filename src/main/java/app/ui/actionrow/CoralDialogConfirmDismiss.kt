package app.ui.actionrow

import androidx.compose.runtime.Composable

/**
 * The app's dialog shown while [showDialog] is true, with a [body] text, a [confirmButton] and a [dismissButton].
 */
@Composable
fun CoralDialog(
    showDialog: Boolean,
    title: String,
    body: String?,
    dismissButton: CoralButton,
    confirmButton: CoralButton,
    onDismiss: () -> Unit,
) = CoralDialog(
    visible = showDialog,
    title = title,
    message = body,
    affirmativeButton = confirmButton,
    dismissButton = dismissButton,
    onDismiss = onDismiss,
)
