/*
 * Renders a Material 3 switch that shows a checked value held by the caller and reports each flip
 * through onToggle, using Coral theme colors.
 */
package heatpump.schedule.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

@Composable
fun ActionToggle(checked: Boolean, onToggle: (Boolean) -> Unit) {
    // The switch keeps no state of its own, so the caller must update checked in onToggle or the
    // switch stays where it was. Both thumb states use the primary color, so only the track shows
    // on versus off, and the unchecked border is made transparent.
    Switch(
        checked = checked,
        onCheckedChange = onToggle,
        modifier = Modifier.padding(top = 8.dp),
        colors = SwitchDefaults.colors(
            checkedThumbColor = CoralTheme.colors.primary,
            uncheckedThumbColor = CoralTheme.colors.primary,
            checkedTrackColor = CoralTheme.colors.secondary.copy(alpha = 0.54f),
            uncheckedTrackColor = CoralTheme.colors.primary.copy(alpha = 0.3f),
            uncheckedBorderColor = Color.Transparent
        ),
    )
}
