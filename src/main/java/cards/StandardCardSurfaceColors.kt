package cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The standard card surface in the colour [colors]; see [StandardCardSurface]. */
@Composable
fun StandardCardSurface(
    colors: Color,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = StandardCardSurface(modifier = modifier, color = colors, content = content)
