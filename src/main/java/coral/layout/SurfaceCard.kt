package coral.layout

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coral.theme.CoralTheme

/** A card of the theme's surface colour and card shape holding [content]. */
@Composable
fun SurfaceCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = Surface(
    modifier = modifier,
    shape = CoralTheme.shapes.card,
    color = CoralTheme.colors.surface,
    content = content,
)
