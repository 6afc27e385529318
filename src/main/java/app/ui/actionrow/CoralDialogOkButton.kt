package app.ui.actionrow

import androidx.compose.runtime.Composable

/** [CoralDialog] with a single [okButton] and no dismiss button, shown while [showDialog] is true. */
@Composable
fun CoralDialog(
    showDialog: Boolean,
    title: String,
    body: String?,
    okButton: CoralButton,
    onDismissRequest: () -> Unit,
) = CoralDialog(
    visible = showDialog,
    title = title,
    message = body,
    affirmativeButton = okButton,
    dismissButton = null,
    onDismiss = onDismissRequest,
)
