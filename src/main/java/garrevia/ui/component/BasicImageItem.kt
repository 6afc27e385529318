/*
 * Shows a remote image, SVG included, decoded at the width its parent allows and stretched to fill
 * it. BoxWithConstraints gives the width, a remembered Coil request carries it, and the async
 * painter loads and draws the result.
 */
package garrevia.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import garrevia.domain.Component
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest

@Composable
fun BasicImageItem(item: Component.Picture.BasicImage) {
    val context = LocalContext.current
    val svgDecoderFactory = remember { SvgDecoder.Factory() }

    BoxWithConstraints {
        // Request the image at the available width in pixels
        val widthPx = with(LocalDensity.current) { maxWidth.toPx() }
        // The request is rebuilt only when a key changes. At 360dp and density 2.0 it asks for
        // 720px, with any fraction dropped by toInt.
        val imageBuilder = remember(context, svgDecoderFactory, widthPx, item.url) {
            ImageRequest
                .Builder(context)
                .data(item.url)
                .size(widthPx.toInt())
                .decoderFactory(svgDecoderFactory)
                .crossfade(true)
                .build()
        }

        // FillWidth scales the image to the box width, so its height follows the image's aspect
        // ratio.
        Image(
            painter = rememberAsyncImagePainter(imageBuilder),
            contentDescription = item.accessibilityLabel,
            contentScale = ContentScale.FillWidth
        )
    }

}
