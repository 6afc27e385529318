package app.ui.actionrow

import androidx.compose.runtime.Composable

/**
 * [CoralDialog] under the parameter names the billing summary card uses: [show] for visible,
 * [confirm] and [dismiss] for the affirmative and dismiss buttons.
 */
@Composable
fun CoralDialog(
    show: Boolean,
    title: String,
    message: String?,
    confirm: CoralButton,
    dismiss: CoralButton?,
    onDismiss: () -> Unit
) = CoralDialog(
    visible = show,
    title = title,
    message = message,
    affirmativeButton = confirm,
    dismissButton = dismiss,
    onDismiss = onDismiss
)
