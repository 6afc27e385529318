/*
 * Draws a full-width backend button, choosing either a plain text button or a large rounded one by
 * variant.
 */
package garrevia.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.TextButton
import app.ui.actionrow.RoundedRectangularButton
import garrevia.domain.Component
import garrevia.ui.mapper.BackendStyleMapper

@Composable
fun RectangularButtonItem(
    item: Component.RectangularButton,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The text variant uses neither enabled nor style, so it stays clickable even when enabled is
    // false.
    if (item.variant == Component.RectangularButton.ButtonVariant.Text) {
        TextButton(
            modifier = Modifier.fillMaxWidth(),
            text = item.title,
            onClick = onClick
        )
    } else {
        // Every other variant is mapped to a Coral style, always at large size, with enabled
        // passed through.
        RoundedRectangularButton(
            modifier = Modifier.fillMaxWidth(),
            text = item.title,
            enabled = enabled,
            variant = BackendStyleMapper.mapToCoralStyle(item.variant),
            size = ButtonSize.Large,
            style = BackendStyleMapper.mapToCoralColor(item.style),
            onClick = onClick
        )
    }
}
