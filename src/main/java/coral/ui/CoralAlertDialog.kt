package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * An alert with a title, a body and one confirming button. Dismissing it (back press or a tap
 * outside) calls onDismiss; the button calls onConfirm.
 */
@Composable
fun CoralAlertDialog(
    title: String?,
    body: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    ThemedAlertDialog(
        title = title,
        content = body,
        affirmativeText = stringResource(android.R.string.ok),
        onCancel = onDismiss,
        onConfirm = onConfirm,
    )
}
