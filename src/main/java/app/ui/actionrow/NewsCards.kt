/*
 * Draws news cards with Jetpack Compose in three layouts: a compact card with the picture beside
 * the text, a large card with the picture above the text, and a background card with text over a
 * picture that fades into the theme background. NewsCard picks one of the first two by CardSize.
 * All three pass their ImageSource to NewsCardImage, which paints either a resource or a URL
 * loaded through Coil. Each card clips to the theme card shape, merges its children into one
 * accessibility node, and passes whether an onClick was given to appendIf along with a clickable
 * helper.
 */
package app.ui.actionrow

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.modifiers.appendIf
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coral.theme.CoralTheme
import coil.size.Scale

/**
 * Renders a news card in either compact (image left, text right) or large (image top, text bottom) layout.
 *
 * Use [cardSize] to choose between layouts.
 */
@Composable
public fun NewsCard(
    title: String,
    body: String,
    image: ImageSource,
    modifier: Modifier = Modifier,
    cardSize: CardSize = CardSize.Compact,
    onClick: (() -> Unit)? = null,
) {
    // The caller's modifier and onClick pass through unchanged, so outer size and padding apply to
    // the outer container of whichever layout is chosen.
    when (cardSize) {
        CardSize.Compact -> CompactNewsCard(title, body, image, modifier, onClick)
        CardSize.Large -> LargeNewsCard(title, body, image, modifier, onClick)
    }
}

@Composable
private fun NewsCardImage(
    image: ImageSource,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // Both branches forward the same modifier and contentScale, so callers size and crop the
    // picture the same way whatever its source.
    when (image) {
        is ImageSource.LocalImageAsset -> {
            val painter = painterResource(image.res)
            Image(
                painter = painter,
                contentDescription = image.contentDescription,
                modifier = modifier,
                contentScale = contentScale,
            )
        }
        is ImageSource.AsyncImageAsset -> {
            // The request is built from the current Android context on every recomposition.
            // rememberAsyncImagePainter receives it as its model.
            val requestBuilder = ImageRequest.Builder(LocalContext.current)
            // Scale.FILL asks Coil to decode the image so that it fills the target size. crossfade
            // fades the image in once it has loaded.
            val model =
                requestBuilder
                    .data(image.url)
                    .scale(Scale.FILL)
                    .crossfade(true)
                    .build()
            val painter = rememberAsyncImagePainter(model)
            Image(
                painter = painter,
                contentDescription = image.contentDescription,
                modifier = modifier,
                contentScale = contentScale,
            )
        }
    }
}

/**
 * Compact news card: image on the left and text column on the right.
 */
@Composable
private fun CompactNewsCard(
    title: String,
    body: String,
    image: ImageSource,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    val shape = CoralTheme.shapes.card

    // Modifier order matters here: the clip comes before the click handling, so the pressed
    // indication stays inside the rounded card shape. The merged semantics read the title, the
    // body and the image description as one node.
    Box(
        modifier =
            modifier
                .clip(shape)
                .semantics(mergeDescendants = true) {}
                .appendIf(onClick != null) { withCompactClick(onClick) },
    ) {
        // The image row fills the card, whose height is set by the text row below.
        Row(
            modifier = Modifier.matchParentSize(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            NewsCardImage(
                image = image,
                modifier =
                    Modifier
                        .weight(1f)
                        .fillMaxSize()
                        .clip(CoralTheme.shapes.card),
                contentScale = ContentScale.Crop,
            )
            // The picture and the text row use the same 1:2 weights and the same 16.dp gap, so the
            // picture lines up with the text row's spacer. For example, at 316.dp wide, 16.dp goes
            // to the gap and the remaining 300.dp splits into 100.dp of picture and 200.dp of
            // text.
            Spacer(modifier = Modifier.weight(2f))
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This spacer reserves the slot that the picture fills in the row behind it.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier =
                    Modifier
                        .weight(2f)
                        .padding(vertical = 2.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                Text(
                    text = title,
                    style = CoralTheme.typography.cardTitle,
                    color = CoralTheme.colors.textPrimary,
                )
                Text(
                    text = body,
                    style = CoralTheme.typography.compactBody,
                    color = CoralTheme.colors.textPrimary,
                )
            }
        }
    }
}

/**
 * Large news card: full-width image on top, with title and body below it.
 */
@Composable
private fun LargeNewsCard(
    title: String,
    body: String,
    image: ImageSource,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    val shape = CoralTheme.shapes.card

    // padding comes after clip and the click handling, so the 16.dp bottom gap is part of the
    // clipped, tappable card.
    Column(
        modifier =
            modifier
                .clip(shape)
                .semantics(mergeDescendants = true) {}
                .appendIf(onClick != null) { withLargeClick(onClick) }
                .padding(bottom = 16.dp),
    ) {
        // The image box is fixed at 132.dp high with FillWidth, so the picture is scaled to the
        // full card width. The clip cuts off any height beyond the box.
        NewsCardImage(
            image = image,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(132.dp)
                    .clip(CoralTheme.shapes.card),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = title,
            style = CoralTheme.typography.cardTitle,
            color = CoralTheme.colors.textPrimary,
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = body,
            style = CoralTheme.typography.body,
            color = CoralTheme.colors.textPrimary,
        )
    }
}

/**
 * Background image news card for a full-height card with overlay text.
 */
@Composable
public fun BackgroundImageNewsCard(
    topic: String,
    title: String,
    modifier: Modifier = Modifier,
    image: ImageSource,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
) {
    val shape = CoralTheme.shapes.card

    // heightIn sets a floor of 260.dp, and the text column may make the card taller. The image
    // then stretches to match through matchParentSize.
    Box(
        modifier =
            modifier
                .heightIn(min = 260.dp)
                .clip(shape)
                .semantics(mergeDescendants = true) {}
                .appendIf(onClick != null) { withBackgroundClick(onClick) },
    ) {
        // The theme colour is read here, during composition, and captured by the drawWithCache
        // lambda, which runs later in the draw phase.
        val gradientColor = CoralTheme.colors.background

        // Image background
        NewsCardImage(
            image = image,
            modifier =
                Modifier
                    .matchParentSize()
                    .clip(CoralTheme.shapes.card)
                    .drawWithCache { createGradientOverlay(gradientColor, this) },
            contentScale = ContentScale.Crop,
        )

        // Column at bottom
        Column(
            modifier =
                Modifier
                    .padding(
                        horizontal = 24.dp,
                        vertical = 32.dp,
                    ).align(Alignment.BottomStart),
        ) {
            Text(
                text = topic,
                style = CoralTheme.typography.topic,
                color = CoralTheme.colors.textPrimary,
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = title,
                style = CoralTheme.typography.headline,
                color = CoralTheme.colors.textPrimary,
            )
            // Without a subtitle, its 2.dp spacer is left out too, so no stray gap remains under
            // the title.
            if (subtitle != null) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = subtitle,
                    style = CoralTheme.typography.cardTitle,
                    color = CoralTheme.colors.textSecondary,
                )
            }
        }
    }
}

/**
 * Vertical gradient from [color] at the bottom to transparent at the top, drawn over the content.
 */
private fun createGradientOverlay(
    color: Color,
    cacheScope: CacheDrawScope,
): DrawResult {
    // The gradient runs along the vertical centre line, from the bottom edge to the top edge. On a
    // 300 by 260 card, it starts at (150, 260) in the full colour and ends at (150, 0) fully
    // transparent.
    val brush =
        Brush.linearGradient(
            colors = listOf(color, Color.Transparent),
            start = Offset(cacheScope.size.width / 2f, cacheScope.size.height),
            end = Offset(cacheScope.size.width / 2f, 0f),
        )
    // The returned DrawResult replaces the image's normal drawing with drawGradientOverlay on each
    // draw pass.
    return cacheScope.onDrawWithContent { drawGradientOverlay(brush) }
}

private fun ContentDrawScope.drawGradientOverlay(brush: Brush) {
    // The content is drawn first, so the rectangle painted next lies on top of the image.
    // Reversing the two calls would hide the gradient under the picture.
    drawContent()
    drawRect(brush = brush)
}

/**
 * The empty lambda only satisfies clickable's non-null parameter when onClick is null. The three
 * click helpers have identical bodies.
 */
private fun Modifier.withLargeClick(onClick: (() -> Unit)?): Modifier =
    clickable(onClick = onClick ?: { })

private fun Modifier.withCompactClick(onClick: (() -> Unit)?): Modifier =
    clickable(onClick = onClick ?: { })

private fun Modifier.withBackgroundClick(onClick: (() -> Unit)?): Modifier =
    clickable(onClick = onClick ?: { })
