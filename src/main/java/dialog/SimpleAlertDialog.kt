package dialog

import androidx.compose.runtime.Composable
import coral.ui.ThemedAlertDialog

/**
 * An alert with a title, a body and one confirming button labelled [confirmText]. The button calls
 * [onConfirmClick]; a back press or a tap outside calls [onDismiss].
 */
@Composable
fun SimpleAlertDialog(
    title: String?,
    body: String,
    confirmText: String,
    onConfirmClick: () -> Unit,
    onDismiss: () -> Unit,
) = ThemedAlertDialog(
    title = title,
    content = body,
    affirmativeText = confirmText,
    onCancel = onDismiss,
    onConfirm = onConfirmClick,
)
