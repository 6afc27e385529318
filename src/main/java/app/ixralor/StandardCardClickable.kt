package app.ixralor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A [StandardCard] filled with [colors] that takes clicks (calling [onClick]) only when
 * [clickable] holds; otherwise it is the card without click handling.
 */
@Composable
fun StandardCard(
    modifier: Modifier = Modifier,
    colors: Color,
    onClick: () -> Unit,
    clickable: Boolean,
    content: @Composable () -> Unit,
) {
    if (clickable) {
        StandardCard(modifier = modifier, onClick = onClick, containerColor = colors, content = content)
    } else {
        StandardCard(modifier = modifier, containerColor = colors, content = content)
    }
}
