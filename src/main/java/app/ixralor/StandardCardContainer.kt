package app.ixralor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The clickable StandardCard with its container colour passed as container, as the tariff
 * agreement card passes it.
 */
@Composable
fun StandardCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    container: Color,
    shape: Shape,
    content: @Composable () -> Unit,
) = StandardCard(
    modifier = modifier,
    onClick = onClick,
    containerColor = container,
    shape = shape,
    content = content,
)
