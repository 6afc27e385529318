package coral.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

/**
 * A Coral dialog that asks the user to confirm [title]. The positive button calls
 * [onConfirmRequest]; a back press or a tap outside calls [onDismissRequest]. It stays up for as
 * long as it is composed.
 */
@Composable
fun ConfirmationDialog(
    title: String,
    positiveButtonString: String,
    onDismissRequest: () -> Unit,
    onConfirmRequest: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirmRequest) {
                Text(
                    text = positiveButtonString,
                    color = CoralTheme.colors.primary,
                    style = CoralTheme.typography.button,
                )
            }
        },
        title = {
            Text(text = title, color = CoralTheme.colors.onSurface, style = CoralTheme.typography.title)
        },
        shape = RoundedCornerShape(16.dp),
        containerColor = CoralTheme.colors.surface,
        titleContentColor = CoralTheme.colors.onSurface,
        textContentColor = CoralTheme.colors.onSurface,
    )
}
