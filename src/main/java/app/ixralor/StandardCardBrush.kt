package app.ixralor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A tappable standard card painted with [backgroundBrush] (a gradient) instead of a plain colour. */
@Composable
fun StandardCard(
    onClick: () -> Unit,
    backgroundBrush: Brush,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = StandardCard(modifier = modifier, onClick = onClick, containerColor = Color.Transparent) {
    Box(Modifier.background(backgroundBrush)) { content() }
}
