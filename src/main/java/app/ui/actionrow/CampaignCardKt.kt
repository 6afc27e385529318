/*
 * Renders promotional campaign cards with Jetpack Compose, Material 3 cards, the CoralTheme
 * tokens, Coil for remote images and Lottie for animations. The two public entry points only
 * choose a private card builder, by orientation or by button style. Each builder sets the theme
 * colours, shape and optional border on a Card and merges its children into one accessibility
 * node. It passes the click handler to appendIf under the condition onActionClick != null, then
 * hands the layout to a matching content composable. The content shows the image, the title, the
 * subtitle if present and an optional action. The one onActionClick lambda serves both the card
 * click and the pill button, so both run the same action.
 */
package app.ui.actionrow

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.modifiers.appendIf
import app.ui.actionrow.ImageSpec.ResourceImage
import coral.theme.CoralTheme
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Chooses the horizontal or vertical background-image layout. The two targets take their
 * parameters in different orders (modifier before image in one, after it in the other), so these
 * positional calls must follow each callee's own signature.
 */
@Composable
fun BackgroundImageCampaignCard(title: String, subtitle: String?, image: ResourceImage, cardStyle: Orientation, modifier: Modifier = Modifier, actionItem: ActionItem2? = null, onActionClick: (() -> Unit)? = null) {
    when(cardStyle) {
        Orientation.Horizontal -> HorizontalBackgroundImageCard(title, subtitle, modifier, image, actionItem, onActionClick)
        Orientation.Vertical -> VerticalBackgroundImageCard(title, subtitle, image, modifier, actionItem, onActionClick)
    }
}

/**
 * Primary, Secondary, Secondary30 and Default all go to FilledCard, which derives its colours from
 * the style. Outlined takes a separate path that uses surface colours and draws a border.
 */
@Composable
fun CampaignCard(title: String, subtitle: String?, modifier: Modifier = Modifier, buttonStyle: ButtonStyle = ButtonStyle.Default, image: ImageSpec? = null, side: Side = Side.Left, actionItem: ActionItem2? = null, onActionClick: (() -> Unit)? = null) {
    when(buttonStyle) {
        ButtonStyle.Primary,
        ButtonStyle.Secondary,
        ButtonStyle.Secondary30,
        ButtonStyle.Default -> FilledCard(title, subtitle, buttonStyle, modifier, image, side, actionItem, onActionClick)
        ButtonStyle.Outlined -> OutlinedCard(title, subtitle, modifier, image, side, actionItem, onActionClick)
    }
}


/**
 * Draws either a looping Lottie animation loaded from app assets or a static image. The default
 * FillWidth scaling lets the asset take the width its weighted slot gives it.
 */
@Composable
private fun CampaignCardAsset(image: ImageSpec, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.FillWidth) {
    when(image) {
        is ImageSpec.LottieAsset -> {
            // The composition loads asynchronously. Because it is read through a delegated
            // property, this composable recomposes once the composition becomes available.
            val composition by rememberLottieComposition(LottieCompositionSpec.Asset(image.lottieRes))
            LottieAnimation(
                composition = composition,
                modifier = modifier,
                iterations = LottieConstants.IterateForever,
                contentScale = contentScale
            )
        }
        is ResourceImage -> CampaignCardImage(image, modifier, contentScale = contentScale)
    }
}

/**
 * Local images come from a drawable resource. Async images are fetched by Coil at Size.ORIGINAL,
 * so they are decoded at source size rather than the laid-out size, and they crossfade in. The
 * alignment matters when contentScale crops the image.
 */
@Composable
private fun CampaignCardImage(image: ResourceImage, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.FillWidth, alignment: Alignment = Alignment.Center) {
    when (image) {
        is ResourceImage.Local -> Image(
            painter = painterResource(id = image.res),
            contentDescription = image.contentDescription,
            contentScale = contentScale,
            alignment = alignment,
            modifier = modifier
        )

        is ResourceImage.Async -> Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(image.url)
                    .size(Size.ORIGINAL)
                    .crossfade(true)
                    .build()
            ),
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            contentDescription = image.contentDescription,
        )
    }
}


/**
 * Only text in the link colour, with no click handling of its own. A tap on it can only reach the
 * enclosing card's clickable, if the card has one.
 */
@Composable
private fun CampaignLinkButton(title: String) {
    Text(text = title, color = CoralTheme.colors.link, style = CoralTheme.typography.title)
}

/**
 * A small rounded button that shows the action text and calls onClick when pressed.
 */
@Composable
private fun CampaignPillButton(title: String, style: ButtonStyle2, variant: ButtonVariant, onClick: () -> Unit) {
    RoundedRectangularButton(
        text = title,
        size = ButtonSize.Small,
        style = style,
        variant = variant,
        onClick = onClick,
        modifier = Modifier.clearAndSetSemantics { }
    )
}

@Composable
private fun FilledCard(title: String, subtitle: String?, style: ButtonStyle, modifier: Modifier = Modifier, image: ImageSpec? = null, side: Side = Side.Left, actionItem: ActionItem2? = null, onActionClick: (() -> Unit)? = null) {
    // Picks the container colour from the button style. Default and Outlined share the surface
    // colour because the when has to cover every ButtonStyle.
    val containerColor = when(style) {
        ButtonStyle.Primary -> CoralTheme.colors.primary
        ButtonStyle.Secondary -> CoralTheme.colors.secondary
        ButtonStyle.Secondary30 -> CoralTheme.colors.secondary30
        ButtonStyle.Default,
        ButtonStyle.Outlined -> CoralTheme.colors.surface
    }
    // Gives each container colour its matching on-colour for text. Secondary30 reuses onSecondary.
    val contentColor = when(style) {
        ButtonStyle.Primary -> CoralTheme.colors.onPrimary
        ButtonStyle.Secondary -> CoralTheme.colors.onSecondary
        ButtonStyle.Secondary30 -> CoralTheme.colors.onSecondary
        ButtonStyle.Default,
        ButtonStyle.Outlined -> CoralTheme.colors.onSurface
    }
    val contentColors = CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor)
    val shape = CoralTheme.shapes.card

    Card(
        modifier = modifier
            .semantics(mergeDescendants = true) {
            }
            .appendIf(onActionClick != null) {
                clickable {
                    // A safe call is needed here because the lambda captures the nullable
                    // parameter, even though the condition above already checks it.
                    onActionClick?.invoke()
                }
            },
        shape = shape,
        colors = contentColors
    ) {
        FilledCardContent(image = image, side = side, title = title, subtitle = subtitle, actionItem = actionItem, onActionClick = onActionClick)
    }
}

/**
 * Lays out the optional image on one side, with a text column of title, optional subtitle and
 * action. FilledCardContent and OutlinedCardContent share this structure, so a layout change
 * usually belongs in both.
 */
@Composable
private fun FilledCardContent(
    image: ImageSpec?,
    side: Side,
    title: String,
    subtitle: String?,
    actionItem: ActionItem2? = null,
    onActionClick: (() -> Unit)? = null
) {
    // The weights split the width left after 16dp padding and 6dp spacing. On a 328dp card, 328 −
    // 32 = 296 and then 296 − 6 = 290, so the image gets 72.5dp and the text 217.5dp. With no
    // image the column is the only weighted child and takes all 296dp.
    Row(
        modifier = Modifier
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is drawn before the text only when side is Left. The matching check after the
        // column handles Right.
        if (image != null && side == Side.Left) {
            CampaignCardAsset(image = image,
                modifier = Modifier
                    .weight(1f))
        }

        Column(
            modifier = Modifier
                .weight(3f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = title, style = CoralTheme.typography.title)

            if (subtitle != null) {
                Text(text = subtitle, style = CoralTheme.typography.body)
            }

            when(actionItem) {
                is ActionItem2.Button -> CampaignPillButton(title = actionItem.text, style = actionItem.style, variant = actionItem.variant, onClick = onActionClick ?: {})
                is ActionItem2.Link -> CampaignLinkButton(title = actionItem.text)
                // With no action item, only the title and subtitle are shown.
                null -> {}
            }
        }

        if (image != null && side == Side.Right) {
            CampaignCardAsset(image = image,
                modifier = Modifier
                    .weight(1f))
        }
    }
}

/**
 * A card with a cropped image behind its text, using the imageCard colours from the theme.
 */
@Composable
private fun HorizontalBackgroundImageCard(title: String, subtitle: String?, modifier: Modifier = Modifier, image: ResourceImage, actionItem: ActionItem2? = null, onActionClick: (() -> Unit)? = null) {
    val shape = CoralTheme.shapes.card
    val contentColors = CardDefaults.cardColors(containerColor = CoralTheme.colors.imageCard, contentColor = CoralTheme.colors.onImageCard)

    Card(
        modifier = modifier
            .semantics(mergeDescendants = true) {
            }
            .appendIf(onActionClick != null) {
                clickable {
                    onActionClick?.invoke()
                }
            },
        shape = shape,
        colors = contentColors
    ) {
        HorizontalBackgroundImageCardContent(image = image, title = title, subtitle = subtitle, actionItem = actionItem, onActionClick = onActionClick)
    }
}

@Composable
private fun HorizontalBackgroundImageCardContent(image: ResourceImage, title: String, subtitle: String?, actionItem: ActionItem2? = null, onActionClick: (() -> Unit)? = null) {
    // Sizes the Box to its content's minimum intrinsic height. The image uses matchParentSize and
    // so does not size the Box, which means the text column sets the card height and the image is
    // cropped to fill it.
    Box(modifier = Modifier.height(IntrinsicSize.Min)) {
        // The scrim colour at 70% alpha is read once, outside the draw cache, and captured by the
        // gradient lambda.
        val gradientColor = CoralTheme.colors.scrim.copy(alpha = 0.7f)
        CampaignCardImage(
            image = image,
            modifier = Modifier
                .matchParentSize()
                .drawWithCache {
                    // Gradient from a third of the image towards its centre, multiplied over the image
                    val gradient = Brush.linearGradient(
                        listOf(gradientColor, Color.Transparent),
                        start = Offset(size.width / 3, size.height / 3),
                        end = size.center
                    )
                    // drawContent runs first so the gradient rectangle is painted over the image.
                    // Multiply blending darkens the pixels beneath instead of covering them. On a
                    // 300×150 image the gradient runs from (100,50) to the centre (150,75). With
                    // the default clamp tiling, the area before the start point stays at full
                    // scrim strength and the area past the centre stays transparent.
                    onDrawWithContent {
                        drawContent()
                        drawRect(brush = gradient, blendMode = BlendMode.Multiply)
                    }
                },
            contentScale = ContentScale.Crop
        )

        // Declared after the image, so it is drawn on top of the darkened background.
        Column(
            modifier = Modifier
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(text = title, style = CoralTheme.typography.headline)

            if (subtitle != null) {
                Text(text = subtitle, style = CoralTheme.typography.body)
            }

            when(actionItem) {
                is ActionItem2.Button -> CampaignPillButton(title = actionItem.text, style = actionItem.style, variant = actionItem.variant, onClick = onActionClick ?: {})
                is ActionItem2.Link -> CampaignLinkButton(title = actionItem.text)
                null -> {}
            }
        }
    }
}

/**
 * Uses surface colours, a 1dp border in the secondary colour and the same conditional click
 * handling as the other builders.
 */
@Composable
private fun OutlinedCard(title: String, subtitle: String?, modifier: Modifier = Modifier, image: ImageSpec? = null, side: Side = Side.Left, actionItem: ActionItem2? = null, onActionClick: (() -> Unit)? = null) {
    val shape = CoralTheme.shapes.card
    val contentColors = CardDefaults.cardColors(containerColor = CoralTheme.colors.surface, contentColor = CoralTheme.colors.onSurface)
    val border = BorderStroke(1.dp, CoralTheme.colors.secondary)

    Card(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .appendIf(onActionClick != null) {
                clickable {
                    onActionClick?.invoke()
                }
            },
        shape = shape,
        colors = contentColors,
        border = border
    ) {
        OutlinedCardContent(image = image, side = side, title = title, subtitle = subtitle, actionItem = actionItem, onActionClick = onActionClick)
    }
}

/**
 * Mirrors FilledCardContent, with the same 1:3 weight split, 16dp padding and left or right image
 * placement.
 */
@Composable
private fun OutlinedCardContent(image: ImageSpec?, side: Side, title: String, subtitle: String?, actionItem: ActionItem2? = null, onActionClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (image != null && side == Side.Left) {
            CampaignCardAsset(image = image,
                modifier = Modifier
                    .weight(1f))
        }

        Column(
            modifier = Modifier
                .weight(3f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = title, style = CoralTheme.typography.title)

            if (subtitle != null) {
                Text(text = subtitle, style = CoralTheme.typography.body)
            }

            when (actionItem) {
                is ActionItem2.Button -> CampaignPillButton(
                    title = actionItem.text,
                    style = actionItem.style,
                    variant = actionItem.variant,
                    onClick = onActionClick ?: {}
                )

                is ActionItem2.Link -> CampaignLinkButton(title = actionItem.text)
                null -> {}
            }
        }

        if (image != null && side == Side.Right) {
            CampaignCardAsset(image = image,
                modifier = Modifier
                    .weight(1f))
        }
    }
}

/**
 * Uses a stronger scrim (90% alpha) than the horizontal card because the gradient here covers only
 * the lower half.
 */
@Composable
private fun VerticalBackgroundImageCard(title: String, subtitle: String?, image: ResourceImage, modifier: Modifier = Modifier, actionItem: ActionItem2? = null, onActionClick: (() -> Unit)? = null) {
    // Computed here and passed down, because the content function reads the colour in a draw
    // lambda and takes it as a parameter.
    val gradientColor = CoralTheme.colors.scrim.copy(alpha = 0.9f)
    val shape = CoralTheme.shapes.card
    val contentColors = CardDefaults.cardColors(containerColor = CoralTheme.colors.imageCard, contentColor = CoralTheme.colors.onImageCard)

    Card(
        modifier = modifier
            .semantics(mergeDescendants = true) {
            }
            .appendIf(onActionClick != null) {
                clickable {
                    onActionClick?.invoke()
                }
            },
        shape = shape,
        colors = contentColors) {
        VerticalBackgroundImageCardContent(gradientColor = gradientColor, image = image, title = title, subtitle = subtitle, actionItem = actionItem, onActionClick = onActionClick)
    }
}

@Composable
private fun VerticalBackgroundImageCardContent(gradientColor: Color, image: ResourceImage, title: String, subtitle: String?, actionItem: ActionItem2? = null, onActionClick: (() -> Unit)? = null) {
    // Two layers stacked in a Box. The second Row sets the size, and the first fills it through
    // matchParentSize to draw the background.
    Box {
        // Background layer: image on the start side with a gradient multiplied over the whole row
        Row(
            modifier = Modifier
                .matchParentSize()
                .drawWithCache {
                    // Three evenly spaced colours place the stops at 0, 0.5 and 1. The top half
                    // stays transparent and the bottom half fades to the scrim, so after Multiply
                    // only the lower part darkens.
                    val gradient = Brush.verticalGradient(
                        listOf(Color.Transparent, Color.Transparent, gradientColor)
                    )
                    // The gradient is drawn after the Row's content, so the multiply covers both
                    // the image and the empty spacer area.
                    onDrawWithContent {
                        drawContent()
                        drawRect(brush = gradient, blendMode = BlendMode.Multiply)
                    }
                },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes the first third of the width at full height. Crop with CenterEnd alignment
            // keeps the image's end edge visible when the image is cut.
            CampaignCardImage(
                image = image,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                contentScale = ContentScale.Crop,
                alignment = Alignment.CenterEnd
            )
            // Keeps the remaining two thirds empty so the text in the foreground row sits beside
            // the image, not on top of it.
            Spacer(modifier = Modifier.weight(2f))
        }

        // Uses the same 1:2 weights and 8dp spacing as the background row, so the text column
        // starts exactly where the image ends.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reserves the slot that matches the image's width in the background layer.
            Spacer(modifier = Modifier.weight(1f))
            // The padding is applied inside the weighted slot. Its 24dp top and bottom inset, plus
            // the text, sets the card height that the background row then fills.
            Column(
                modifier = Modifier
                    .padding(end = 16.dp, top = 24.dp, bottom = 24.dp)
                    .weight(2f),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                Text(text = title, style = CoralTheme.typography.headline)

                if (subtitle != null) {
                    Text(text = subtitle, style = CoralTheme.typography.body)
                }

                // The action choice here matches the other content layouts: a pill button for
                // Button, styled text for Link and nothing for null.
                when(actionItem) {
                    is ActionItem2.Button -> CampaignPillButton(title = actionItem.text, style = actionItem.style, variant = actionItem.variant, onClick = onActionClick ?: {})
                    is ActionItem2.Link -> CampaignLinkButton(title = actionItem.text)
                    null -> {}
                }
            }
        }
    }
}
