/*
 * Draws a themed callout card. The style picks a background and content color pair, and a
 * card-clipped box holds a row with an optional icon and a column of header row, body text and
 * actions. Title, close button, body and actions are each optional: a null or empty input drops
 * its part, and an empty action list is replaced by a fixed gap. CloseButton draws the close icon,
 * and CalloutButton draws each action as either link text or a small pill button, depending on its
 * type.
 */
package app.ui.actionrow

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

/**
 * Coral Callout Card, colored according to its [style].
 *
 * @param modifier [Modifier] used to layout the component.
 * @param style Pre-defined color styles for the callout component.
 * @param title The title text.
 * @param body The main body/content text.
 * @param actions List of actions to display at the end of the callout component. Actions may
 * be of type [ActionItem.ActionLink] or [ActionItem.ActionButton].
 * @param onClose Close button lambda; when present, a close button is shown at the end of the
 * title row.
 *
 */
@Composable
fun CalloutCard(
    modifier: Modifier = Modifier,
    style: CalloutStyle,
    title: String? = null,
    body: String? = null,
    actions: List<ActionItem> = emptyList(),
    onClose: (() -> Unit)? = null,
) {
    // Each style case maps to a themed background and content pair, which is destructured here;
    // the content color then tints the title, body and close icon.
    val (backgroundColor, contentColor) = when (style) {
        is InfoCard -> {
            CoralTheme.colors.infoBackground to CoralTheme.colors.infoContent
        }

        is NoticeCard -> {
            CoralTheme.colors.noticeBackground to CoralTheme.colors.noticeContent
        }
    }

    // Clipping comes before background so the fill follows the card shape. The top padding is
    // larger than the other sides.
    Box(
        modifier = modifier
            .clip(CoralTheme.shapes.card)
            .background(color = backgroundColor)
            .padding(top = 16.dp, start = 8.dp, end = 8.dp, bottom = 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // When the style has an icon, the information drawable is always used, whatever the
            // style. Its null content description leaves it out of accessibility output.
            if (style.hasIcon) {
                Image(
                    painter = painterResource(
                        id = BrisaTecIcons.Information,
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The header row appears if either a title or a close action exists. With a title,
                // the weighted text fills the free width and pushes the close button to the end.
                // With only a close action, Arrangement.End places it on the right.
                if (title != null || onClose != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = if (title != null) Arrangement.SpaceBetween else Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        title?.let {
                            Text(
                                text = it,
                                color = contentColor,
                                style = CoralTheme.typography.label,
                                modifier = Modifier.weight(1f),
                            )
                        }

                        onClose?.let {
                            CloseButton(
                                tint = contentColor,
                                onClick = it,
                            )
                        }
                    }
                }

                body?.let {
                    Text(
                        text = it,
                        color = contentColor,
                        style = CoralTheme.typography.body,
                    )
                }

                // Actions are laid out left to right, 16dp apart. With no actions, an 8dp spacer
                // takes the place of the row.
                if (actions.isNotEmpty()) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        actions.forEach { button ->
                            CalloutButton(action = button)
                        }
                    }
                } else {
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }
}

@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    // The icon itself is the click target and carries a localized description for accessibility.
    // The caller's tint is applied, and it defaults to unspecified.
    Icon(
        painter = painterResource(id = BrisaTecIcons.Close),
        contentDescription = stringResource(id = BrisaTecStrings.Close),
        modifier = modifier.clickable { onClick() },
        tint = tint,
    )
}

@Composable
private fun CalloutButton(action: ActionItem) {
    // Link actions become clickable label text in the theme's link color. Button actions become a
    // small pill button that uses the action's own style and callback.
    when (action) {
        is ActionItem.Link -> {
            Text(
                text = action.text,
                style = CoralTheme.typography.label,
                color = CoralTheme.colors.link,
                modifier = Modifier.clickable { action.onClick() },
            )
        }

        is ActionItem.Button -> {
            PillButton(
                text = action.text,
                style = action.style,
                size = ButtonSize.Small,
                onClick = action.onClick,
            )
        }
    }
}
