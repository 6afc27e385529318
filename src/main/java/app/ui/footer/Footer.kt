/*
 * Draws a screen footer from a ScreenContent.Background value. A Decorative footer shows only a
 * full-width image that Coil loads asynchronously. A Standard footer layers an optional centered
 * image under a horizontal row of items. Each item is drawn by CyvoNexElement, and the caller's
 * three callbacks are passed to it unchanged.
 */
package app.ui.footer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import garrevia.domain.BackendAction
import garrevia.domain.ScreenContent
import garrevia.ui.component.CyvoNexElement
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import screenstate.ScreenViewStateException

/**
 * Scales the image to the full width, keeping its aspect ratio, so the height follows the loaded
 * image. The request uses FILL scaling and crossfades in when loading finishes.
 */
@Composable
private fun BackgroundImage(
    imageUrl: String,
    contentDescription: String?,
    modifier: Modifier = Modifier
) {
    Image(
        painter =
            rememberAsyncImagePainter(
                model =
                    ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .scale(Scale.FILL)
                        .crossfade(true)
                        .build()
            ),
        contentDescription = contentDescription,
        modifier = modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
fun Footer(
    footer: ScreenContent.Background,
    onButtonAction: (String, BackendAction?) -> Unit,
    onErrorRendering: (ScreenViewStateException) -> Unit,
    onSearchTextChanged: (String, String) -> Unit,
    contentPadding: PaddingValues,
) {
    // takeIf yields null when accessibilityHidden is true, and a null contentDescription marks the
    // image as decorative for accessibility services.
    when (footer) {
        is ScreenContent.Background.Decorative -> BackgroundImage(
            imageUrl = footer.image.url,
            contentDescription = footer.image.accessibilityLabel.takeIf { !footer.image.accessibilityHidden }
        )

        is ScreenContent.Background.Standard -> {
            // The image is declared before the Row, so it is drawn underneath it. Its own Center
            // alignment overrides the Box's TopStart.
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                footer.backgroundImage?.let { image ->
                    BackgroundImage(
                        imageUrl = image.url,
                        contentDescription = image.accessibilityLabel.takeIf { !image.accessibilityHidden },
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                // contentPadding is applied and then consumed, so inset-aware children do not add
                // the same insets again. The fixed 16/12 dp padding is added inside it.
                Row(
                    modifier = Modifier
                        .padding(contentPadding)
                        .consumeWindowInsets(contentPadding)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Items are emitted in list order, 24 dp apart, and an empty list leaves an
                    // empty row.
                    footer.items.map {
                        CyvoNexElement(
                            it,
                            onButtonAction,
                            onErrorRendering,
                            onSearchTextChanged
                        )
                    }
                }
            }
        }    }
}
