package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A pill button showing [title] in [contentColor] on [backgroundColor]; see [PillButton].
 */
@Composable
fun PillButton(
    modifier: Modifier = Modifier,
    title: String,
    contentColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
) = PillButton(
    modifier = modifier,
    text = title,
    background = backgroundColor,
    foreground = contentColor,
    onClick = onClick,
)
