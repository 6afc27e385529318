package coral.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import coral.theme.CoralTheme

/**
 * A pill-shaped label: [text] in [contentColor] and [typo] on [color], with an optional leading
 * [icon].
 */
@Composable
fun pillLabel(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = CoralTheme.colors.pillBackground,
    contentColor: Color = CoralTheme.colors.pillForeground,
    typo: TextStyle = CoralTheme.typography.pill,
    @DrawableRes icon: Int? = null,
) = PillLabel(
    modifier = modifier,
    text = text,
    background = color,
    foreground = contentColor,
    textStyle = typo,
    leadingIconRes = icon,
)
