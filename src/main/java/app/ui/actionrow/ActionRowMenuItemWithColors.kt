package app.ui.actionrow

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * An [ActionRowMenuItem] titled [title] on a background of [color], its content drawn in
 * [colors], with [trailingIcon] at its end.
 */
@Composable
fun ActionRowMenuItem(
    title: String,
    color: Color,
    trailingIcon: Icon,
    colors: ActionRowColors,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = ActionRowMenuItem(
    text = title,
    modifier = modifier.background(color),
    contentColor = colors.contentColor,
    trailingIcon = when (trailingIcon) {
        is Icon.LocalIcon -> TrailingSlot.LocalIcon(icon = trailingIcon.icon, tint = trailingIcon.tint)
        is Icon.RemoteIcon -> TrailingSlot.RemoteIcon(url = trailingIcon.url)
    },
    onClick = onClick,
)
