package coral.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The standard card surface under the package these screens import, its colour named
 * [cardColor]; see app.ixralor. An unspecified colour keeps the card's own.
 */
@Composable
fun StandardCardSurface(
    modifier: Modifier = Modifier,
    cardColor: Color = Color.Unspecified,
    content: @Composable () -> Unit,
) = app.ixralor.StandardCardSurface(modifier = modifier, color = cardColor, content = content)
