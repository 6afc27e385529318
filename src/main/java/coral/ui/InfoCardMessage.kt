package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * An information card with a [title] and a [message] in [contentColor] on [backgroundColor]; see
 * [infoCard].
 */
@Composable
fun InfoCard(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    backgroundColor: Color,
    contentColor: Color,
) = infoCard(
    modifier = modifier,
    backgroundColor = backgroundColor,
    title = title,
    subtitle = message,
    captionBackground = contentColor,
)
