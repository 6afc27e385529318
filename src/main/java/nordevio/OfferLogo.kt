package nordevio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * An offer's partner logo, drawn as the offer card draws its brand image ([BrandImage]).
 */
@Composable
internal fun OfferLogo(painter: Painter, modifier: Modifier = Modifier) {
    BrandImage(painter = painter, modifier = modifier)
}
