package app.ixralor

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import coral.theme.CoralTheme

/**
 * The standard card as a plain surface, without click handling: [StandardCard] in [color].
 */
@Composable
fun StandardCardSurface(
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    color: Color = CoralTheme.colors.surface,
    shape: Shape = CoralTheme.shapes.medium,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) = StandardCard(
    modifier = modifier,
    border = border,
    containerColor = color,
    shape = shape,
    enabled = enabled,
    content = content,
)
