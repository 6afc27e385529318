/*
 * Draws one quick action either as a full-width menu row or as a compact tile, chosen by inMenu.
 * Both forms report a tap by sending QuickActionEvent.Clicked with the given device to onAction.
 * Icon and label are resource ids; the label is resolved once and shared by both branches. The
 * modifier, tint and trailing parameters each apply to only one branch.
 */
package app.quickactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.actionrow.ActionRowMenuItem
import app.ui.actionrow.Icon
import app.ui.actionrow.TrailingSlot
import app.ui.actionrow.navigationChevron
import coral.theme.CoralTheme
import quickactions.QuickActionEvent
import app.devices.Device

@Composable
fun QuickActionButton(
    action: Device,
    icon: Int,
    label: Int,
    inMenu: Boolean = false,
    tint: Color = CoralTheme.colors.tileBackground,
    modifier: Modifier = Modifier,
    onAction: (QuickActionEvent) -> Unit,
    trailing: TrailingSlot = TrailingSlot.navigationChevron(),
) {
    val localizedLabel = stringResource(label)
    // The menu row ignores the modifier and tint arguments: it always uses a 68dp height and the
    // theme tile background. The trailing slot is used only here.
    if (inMenu) {
        ActionRowMenuItem(
            text = localizedLabel,
            modifier = Modifier.height(68.dp).background(CoralTheme.colors.tileBackground),
            leadingIcon = Icon.LocalIcon(icon, Color.Unspecified),
            trailingIcon = trailing,
            onClick = { onAction(QuickActionEvent.Clicked(action)) }
        )
    } else {
        // In the tile form the whole 84dp column is the click target, so both the icon and the
        // label respond to a tap.
        Column(
            modifier
                .width(84.dp)
                .clickable { onAction(QuickActionEvent.Clicked(action)) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        color = tint,
                    )
            ) {
                // The 50dp box minus 8dp padding on each side leaves 34dp for the icon. There is
                // no content description; the Text below carries the label.
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.width(50.dp).height(50.dp).padding(8.dp)
                )
            }
            Spacer(Modifier.height(8.dp))
            Text(
                localizedLabel,
                style = CoralTheme.typography.label,
                textAlign = TextAlign.Center
            )
        }
    }
}
