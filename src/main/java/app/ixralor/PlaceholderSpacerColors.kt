package app.ixralor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The loading placeholder in [placeHolderColor], with [animationColor] fading over it. */
@Composable
fun PlaceholderSpacer(
    modifier: Modifier,
    placeHolderColor: Color,
    animationColor: Color,
) = PlaceholderSpacer(modifier = modifier, color = placeHolderColor, borderColor = animationColor)
