package coral.ui

import androidx.compose.runtime.Composable

/**
 * A Coral dialog that asks the user to confirm [title]: the [ThemedAlertDialog] with [title] as
 * its text. The positive button calls [onConfirmRequest]; a back press or a tap outside calls
 * [onDismissRequest].
 */
@Composable
fun ConfirmationDialog(
    title: String,
    positiveButtonString: String,
    onDismissRequest: () -> Unit,
    onConfirmRequest: () -> Unit,
) {
    ThemedAlertDialog(
        content = title,
        affirmativeText = positiveButtonString,
        onCancel = onDismissRequest,
        onConfirm = onConfirmRequest,
    )
}
