package coral.palette

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import coral.theme.contentColourFor
import androidx.compose.ui.graphics.Color

/**
 * Draws [content] on a surface of [color], with the content colour that the theme pairs with it.
 */
@Composable
fun CoralPalette(
    color: Color,
    content: @Composable () -> Unit,
) {
    Surface(color = color, contentColor = contentColourFor(color), content = content)
}
