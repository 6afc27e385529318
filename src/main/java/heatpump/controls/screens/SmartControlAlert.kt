/*
 * Wraps the Material 3 `AlertDialog` with Coral theme colors and a title row that puts an alert
 * icon before the title text. The caller supplies the confirm and dismiss buttons as composable
 * slots. `SmartAlertButton` is a themed text button that can fill either slot.
 */
package heatpump.controls.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

@Composable
fun SmartAlertButton(text: String, onAction: () -> Unit) {
    // `onAction` is passed through unchanged as the click handler, and the label uses the
    // `labelLarge` style.
    TextButton(onClick = onAction) {
        Text(text, style = CoralTheme.typography.labelLarge)
    }
}

@Composable
fun SmartControlAlert(
    title: String,
    body: String,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable () -> Unit,
    onDismiss: () -> Unit
) {
    // `onDismissRequest` fires when the user taps outside the dialog or presses back. The dialog
    // does not hide itself, so the caller must stop composing it.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = confirmButton,
        dismissButton = dismissButton,
        title = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // `Color.Unspecified` keeps the drawable's own colors instead of tinting it. The
                // null content description marks the icon as decorative because the title text
                // follows it.
                Icon(
                    painter = painterResource(R.drawable.alert_icon),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                Text(
                    text = title,
                    style = CoralTheme.typography.labelLarge
                )
            }
        },
        text = {
            Text(
                text = body,
                style = CoralTheme.typography.bodyLarge
            )
        },
        containerColor = CoralTheme.colors.surface,
        titleContentColor = CoralTheme.colors.onSurface,
        textContentColor = CoralTheme.colors.onSurface
    )
}
