package cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

/**
 * A card that takes no clicks: [content] on [backgroundColor] in the theme's card shape, drawn with
 * a border in the theme's border colour when [outlined] holds.
 */
@Composable
fun CoralCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = CoralTheme.colors.surface,
    outlined: Boolean = false,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = CoralTheme.shapes.card,
        color = backgroundColor,
        contentColor = contentColorFor(backgroundColor),
        border = if (outlined) BorderStroke(1.dp, CoralTheme.colors.border) else null,
        content = content,
    )
}
