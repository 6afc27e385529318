package coral.card

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coral.theme.CoralTheme
import coral.theme.contentColorFor

/**
 * A clickable card: [content] on [backgroundColor] in the theme's card shape; a click anywhere on
 * it calls [onClick].
 */
@Composable
fun CoralCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = CoralTheme.colors.surface,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = CoralTheme.shapes.card,
        color = backgroundColor,
        contentColor = contentColorFor(backgroundColor),
        content = content,
    )
}
