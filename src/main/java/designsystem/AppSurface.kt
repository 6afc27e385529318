package designsystem

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A plain surface in [color] holding [content].
 */
@Composable
fun AppSurface(
    modifier: Modifier = Modifier,
    color: Color,
    content: @Composable () -> Unit,
) = Surface(modifier = modifier, color = color, content = content)
