package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import coral.theme.CoralTheme

/** The standard card surface under the package these cards import; see app.ixralor. */
@Composable
fun StandardCardSurface(
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    color: Color = CoralTheme.colors.surface,
    shape: Shape = CoralTheme.shapes.medium,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) = app.ixralor.StandardCardSurface(modifier, border, color, shape, enabled, content)
