/*
 * Shows a remote image, SVG included, at the item's width inside a full-width column.
 * BoxWithConstraints gives the maximum available width, which is converted to pixels and
 * multiplied by the item width to set the size of a Coil request. The remembered request feeds an
 * async painter. The item's display mode decides whether the column ignores screen padding, and
 * its alignment places the image, both through CyvoNexElementParamExtensions.
 */
package garrevia.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import app.modifiers.ignoreScreenPaddingIf
import garrevia.domain.Component
import Lh.CyvoNexElementParamExtensions
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import androidx.compose.ui.layout.ContentScale

@Composable
fun ImageItem(item: Component.Picture.Image) {
    val context = LocalContext.current
    // Remembered so the same SvgDecoder factory instance is reused across recompositions, which
    // also keeps it stable as a key of the request's remember below.
    val imageLoader = remember { SvgDecoder.Factory() }
    BoxWithConstraints {
        val widthPx = with(LocalDensity.current) { this@BoxWithConstraints.maxWidth.toPx() }
        with(CyvoNexElementParamExtensions) {
            val width = item.width.toDp()
            // The request is rebuilt only when the URL, context, loader, measured width or item width changes.
            // The product below is truncated toward zero by toInt.
            val imageRequest =
                remember(item.url, context, imageLoader, widthPx, width) {
                    // For example, widthPx 1080f and width.value 0.5f request a size of 540
                    // pixels; crossfade fades the image in once it has loaded.
                    ImageRequest.Builder(context)
                        .data(item.url)
                        .size((widthPx * width.value).toInt())
                        .decoderFactory(imageLoader)
                        .crossfade(true)
                        .build()
                }
            Column(
                modifier =
                    Modifier
                        .ignoreScreenPaddingIf(
                            item.displayMode.isEdgeToEdge(),
                        ).fillMaxWidth(),
                horizontalAlignment = item.horizontalAlignment.toHorizontalAlignment(),
            ) {
                Image(
                    painter = rememberAsyncImagePainter(imageRequest),
                    contentDescription = item.accessibilityLabel,
                    modifier = Modifier.width(width),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
    }
}
