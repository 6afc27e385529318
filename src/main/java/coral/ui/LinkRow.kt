/*
 * Draws a clickable navigation row. ActionRowContent takes the click, the enabled flag and the
 * background, and a full-width Row inside it places the title and the trailing icon.
 */
package coral.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.actionrow.ActionRowContent
import coral.theme.CoralTheme

/**
 * A tappable row that leads somewhere else: its [title], then [trailingIcon] at the end.
 */
@Composable
fun LinkRow(
    title: String,
    modifier: Modifier = Modifier,
    trailingIcon: @Composable () -> Unit = {},
    backgroundColor: Color = CoralTheme.colors.surface,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The click handler, enabled flag and background go to the surrounding row rather than to the
    // inner Row, so the inner layout carries no click handling of its own.
    ActionRowContent(
        modifier = modifier,
        enabled = enabled,
        backgroundColor = backgroundColor,
        onClick = onClick,
    ) {
        // SpaceBetween with full width pushes the icon to the far end even when the title is
        // short.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all width the icon leaves free, so a long title wraps
            // instead of pushing the icon out.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = CoralTheme.colors.textPrimary,
                style = CoralTheme.typography.body,
            )
            // With the default empty lambda the row shows only the title.
            trailingIcon()
        }
    }
}
