package coral.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

/**
 * An M3 alert dialog styled with the Coral theme. It sets the container color, the content colors,
 * the shape and a text confirm button.
 *
 * @param title Optional title. Nothing is shown in the title slot when it is null.
 * @param content Content body.
 * @param affirmativeText Affirmative option text.
 * @param onCancel Called when the dialog is dismissed.
 * @param onConfirm Called when the affirmative option is clicked.
 */
@Composable
fun ThemedAlertDialog(
    title: String? = null,
    content: String,
    affirmativeText: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Dismissal (back press or tap outside) calls onCancel; the affirmative text calls onConfirm.
    // The dialog stays up as long as it is composed, so callers must stop composing it from these
    // callbacks. There is no dismiss button, and the confirm slot is plain clickable text rather
    // than a Button.
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            Text(
                text = affirmativeText,
                modifier = Modifier.clickable(onClick = onConfirm),
                color = CoralTheme.colors.primary,
                style = CoralTheme.typography.button,
            )
        },
        title = {
            if (title != null) {
                Text(text = title, color = CoralTheme.colors.onSurface, style = CoralTheme.typography.title)
            }
        },
        text = { Text(text = content, color = CoralTheme.colors.onSurface, style = CoralTheme.typography.body) },
        shape = RoundedCornerShape(16.dp),
        containerColor = CoralTheme.colors.surface,
        iconContentColor = CoralTheme.colors.onSurface,
        titleContentColor = CoralTheme.colors.onSurface,
        textContentColor = CoralTheme.colors.onSurface,
    )
}
