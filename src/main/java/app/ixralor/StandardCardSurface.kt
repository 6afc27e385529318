package app.ixralor

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The standard card as a plain surface, without click handling: [StandardCard] in [color].
 * An unspecified colour or a null shape keeps the card's own.
 */
@Composable
fun StandardCardSurface(
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    color: Color = Color.Unspecified,
    shape: Shape? = null,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) = when {
    // Unspecified colour and no shape keep the card's own (the theme's surface and medium shape).
    color == Color.Unspecified && shape == null ->
        StandardCard(modifier = modifier, border = border, enabled = enabled, content = content)
    color == Color.Unspecified ->
        StandardCard(modifier = modifier, border = border, shape = shape!!, enabled = enabled, content = content)
    shape == null ->
        StandardCard(modifier = modifier, border = border, containerColor = color, enabled = enabled, content = content)
    else ->
        StandardCard(modifier = modifier, border = border, containerColor = color, shape = shape, enabled = enabled, content = content)
}
