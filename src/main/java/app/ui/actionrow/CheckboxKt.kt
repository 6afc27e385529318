/*
 * Draws a themed checkbox with an optional label beside it in a vertically centred row.
 * CheckboxLabel wraps the private CheckboxContent, turning a nullable string into the label slot.
 * The label's text colour animates between the primary and secondary content colours as the
 * enabled flag changes.
 */
package app.ui.actionrow

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import coral.theme.contentColorFor
import coral.theme.CoralTheme
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Checkbox with an optional label next to it. */
@Composable
private fun CheckboxContent(checked: Boolean, modifier: Modifier = Modifier, enabled: Boolean = true, onCheckedChange: ((Boolean) -> Unit)?, label: (@Composable () -> Unit)? = null) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Checked and unchecked boxes both use the accent colour, so only the checkmark, drawn in
        // the accent's content colour, tells them apart; disabled boxes use the secondary content
        // colour.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = CoralTheme.colors.accent,
                uncheckedColor = CoralTheme.colors.accent,
                checkmarkColor = contentColorFor(CoralTheme.colors.accent),
                disabledCheckedColor = CoralTheme.colors.contentSecondary,
                disabledUncheckedColor = CoralTheme.colors.contentSecondary
            )
        )
        // A null label draws nothing after the box.
        label?.invoke()
    }
}

/** Checkbox with a text label; the label colour follows the enabled state. */
@Composable
fun CheckboxLabel(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String? = null,
    onCheckedChange: (Boolean) -> Unit
) {
    CheckboxContent(
        checked = checked,
        modifier = modifier,
        enabled = enabled,
        onCheckedChange = onCheckedChange,
        label = {
            if (label != null) {
                // Disabled labels use the secondary content colour and enabled ones the primary.
                val textColor = when (enabled) {
                    false -> CoralTheme.colors.contentSecondary
                    true -> CoralTheme.colors.contentPrimary
                }

                // Animates to the new colour rather than jumping when enabled toggles; the label
                // argument only names the animation for tooling.
                val checkboxTextColor = animateColorAsState(textColor, label = "checkbox text colour")
                val textStyle = CoralTheme.typography.body

                Text(
                    text = label,
                    color = checkboxTextColor.value,
                    style = textStyle
                )
            }
        }
    )
}
