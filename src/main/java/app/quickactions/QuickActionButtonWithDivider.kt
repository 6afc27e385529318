package app.quickactions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.devices.Device
import coral.theme.CoralTheme
import quickactions.QuickActionEvent

/**
 * The icon-tile form of [QuickActionButton] under the parameter names the dashboard's quick-action
 * row uses (iconId, labelId); showDivider draws a divider under the tile, to separate buttons
 * stacked one above another.
 */
@Composable
fun QuickActionButton(
    action: Device,
    iconId: Int,
    labelId: Int,
    showDivider: Boolean = false,
    onAction: (QuickActionEvent) -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        QuickActionButton(
            action = action,
            icon = iconId,
            label = labelId,
            onAction = onAction,
        )
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.width(84.dp).padding(top = 8.dp),
                thickness = 0.5.dp,
                color = CoralTheme.colors.divider,
            )
        }
    }
}
