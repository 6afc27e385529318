/*
 * Shows a prompt as a Compose card whose layout depends on the prompt's style. PromptCard sends
 * SUCCESS, CAUTION and ERROR prompts to StatusPromptCard and INFO prompts to InfoPromptCard. Both
 * cards turn the title and body into strings through the displayText extensions, hide any that are
 * null or empty, and pass the buttons to PromptButtons. PromptButtons calls onAction with the
 * button that was tapped. StatusPromptCard also colours its title and indicator by style and can
 * show an image loaded from a drawable or a URL.
 */
package app.talrevex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.AlertCard
import app.ixralor.StandardCardSurface
import coil.compose.rememberAsyncImagePainter
import coral.theme.CoralTheme
import coral.ui.PillButton

/**
 * Draws a fixed info icon to the left of a column holding the title, body and buttons. Unlike
 * StatusPromptCard, the button row is only added when the list is non-empty, so a prompt with no
 * buttons gets no extra top padding.
 */
@Composable
fun InfoPromptCard(
    prompt: Prompt,
    onAction: (Prompt.Button) -> Unit
) {
    // A null title gives null here. The takeIf check further down then treats null and "" the same
    // way and draws no Text.
    val titleText = prompt.title?.let { it.displayText() }
    val bodyText = prompt.body?.let { it.displayText() }
    val backgroundColor = CoralTheme.colors.cardBackground

    // Title and body share this one colour. The status card instead gives the title the alert
    // colour.
    val bodyColor = CoralTheme.colors.primaryText

    StandardCardSurface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        color = backgroundColor
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // A null contentDescription makes accessibility services skip the icon as decorative.
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier.size(28.dp)
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                titleText?.takeIf { it.isNotEmpty() }?.let { text ->
                    Text(
                        text = text,
                        color = bodyColor,
                        style = CoralTheme.typography.title
                    )
                }
                bodyText?.takeIf { it.isNotEmpty() }?.let { text ->
                    Text(
                        text = text,
                        color = bodyColor,
                        style = CoralTheme.typography.body
                    )
                }

                if (prompt.buttons.isNotEmpty()) {
                    PromptButtons(
                        modifier = Modifier.padding(top = 8.dp),
                        buttonColor = CoralTheme.colors.buttonBackground,
                        textColor = CoralTheme.colors.secondaryText,
                        buttons = prompt.buttons,
                        onAction = onAction
                    )
                }
            }
        }
    }
}

/**
 * The when has no else, so adding a Tone value will not compile until a drawable branch is added
 * here. PromptImage uses this for Asset images.
 */
private fun levelIcon(tone: Prompt.Tone): Int = when (tone) {
    Prompt.Tone.WARNING -> R.drawable.ic_warning
}

@Composable
private fun PromptButtons(
    modifier: Modifier = Modifier,
    buttonColor: Color,
    textColor: Color,
    buttons: List<Prompt.Button>,
    onAction: (Prompt.Button) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        for (button in buttons) {
            val buttonText = button.displayText()
            val textStyle = CoralTheme.typography.buttonStyle

            // The lambda captures this loop's button, so each pill reports its own button and not
            // the last one in the list.
            PillButton(
                text = buttonText,
                background = buttonColor,
                foreground = textColor,
                textStyle = textStyle,
                onClick = { onAction(button) }
            )
        }
    }
}

/**
 * The default onAction does nothing, which suits cards whose buttons need no handling. The when
 * has no else, so a new Style value must be routed here before this compiles.
 */
@Composable
fun PromptCard(
    prompt: Prompt,
    onAction: (Prompt.Button) -> Unit = {},
) {
    when (prompt.style) {
        Style.SUCCESS, Style.CAUTION, Style.ERROR ->
            StatusPromptCard(prompt, onAction)
        Style.INFO ->
            InfoPromptCard(prompt, onAction)
    }
}

@Composable
private fun PromptImage(
    modifier: Modifier = Modifier,
    image: Prompt.Image
) {
    // An Asset image resolves its tone through levelIcon to a bundled drawable. A URL image is
    // loaded asynchronously by Coil, and the painter is remembered across recompositions.
    val painter: Painter = when (image) {
        is Prompt.Image.Asset -> painterResource(levelIcon(image.asset))
        is Prompt.Image.URL -> rememberAsyncImagePainter(image.url)
    }

    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
    )
}

@Composable
fun StatusPromptCard(
    prompt: Prompt,
    onAction: (Prompt.Button) -> Unit
) {
    val titleText = prompt.title?.let { it.displayText() }
    val bodyText = prompt.body?.let { it.displayText() }
    // The else branch only applies if an INFO prompt is passed here directly, because PromptCard
    // sends INFO to InfoPromptCard.
    val alertColor = when (prompt.style) {
        Style.SUCCESS -> CoralTheme.colors.success
        Style.CAUTION -> CoralTheme.colors.caution
        Style.ERROR -> CoralTheme.colors.error
        else -> Color.Unspecified
    }

    AlertCard(indicatorColor = alertColor) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text column whatever width the optional image leaves free, so
            // the image keeps its own size at the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                titleText?.takeIf { it.isNotEmpty() }?.let { text ->
                    Text(
                        text = text,
                        color = alertColor,
                        style = CoralTheme.typography.title
                    )
                }
                bodyText?.takeIf { it.isNotEmpty() }?.let { text ->
                    Text(
                        text = text,
                        color = CoralTheme.colors.secondaryText,
                        style = CoralTheme.typography.body
                    )
                }

                // This call is unconditional, so an empty button list still adds an empty row with
                // 8dp of top padding.
                PromptButtons(
                    modifier = Modifier.padding(top = 8.dp),
                    buttonColor = CoralTheme.colors.alertButtonBackground,
                    textColor = CoralTheme.colors.secondaryText,
                    buttons = prompt.buttons,
                    onAction = onAction
                )
            }

            // The image comes after the weighted column in the Row, so it always sits at the
            // trailing edge, aligned to the top.
            prompt.image?.let { image ->
                PromptImage(image = image)
            }
        }
    }
}

/**
 * Returns literal text unchanged and maps every other case to a string resource. Only Approved and
 * Pending put taxYear into their format string. Because stringResource reads the current
 * configuration, this only works during composition, which is why the cards call it inside their
 * composable bodies.
 */
@Composable
fun Prompt.Content.displayText(): String =
    when (this) {
        is Prompt.Content.ContentText -> text
        is Prompt.Content.ContentApproved -> stringResource(R.string.contentApproved, taxYear)
        is Prompt.Content.ContentPending -> stringResource(R.string.contentPending, taxYear)
        // These cases have no `is` because they are singletons, matched by equality rather than by
        // type.
        Prompt.Content.ContentRejectedDuplicate -> stringResource(R.string.contentRejectedDuplicate)
        Prompt.Content.ContentRejectedHasDiscount -> stringResource(R.string.contentRejectedHasDiscount)
        Prompt.Content.ContentRejectedInsufficientEvidence -> stringResource(R.string.contentRejectedInsufficientEvidence)
        Prompt.Content.ContentRejectedNotInScotland -> stringResource(R.string.contentRejectedNotInScotland)
        Prompt.Content.ContentRejectedNotOnSupply -> stringResource(R.string.contentRejectedNotOnSupply)
        Prompt.Content.ContentRejectedUnknown -> stringResource(R.string.contentRejectedUnknown)
        Prompt.Content.ContentWithdrawn -> stringResource(R.string.contentWithdrawn)
    }

/**
 * Works like the Content mapping: HeadingText passes its text through, and each fixed heading case
 * maps to its own resource.
 */
@Composable
fun Prompt.Heading.displayText(): String =
    when (this) {
        is Prompt.Heading.HeadingText -> text
        Prompt.Heading.HeadingApproved -> stringResource(R.string.headingApproved)
        Prompt.Heading.HeadingPending -> stringResource(R.string.headingPending)
        Prompt.Heading.HeadingRejected -> stringResource(R.string.headingRejected)
        Prompt.Heading.HeadingWithdrawn -> stringResource(R.string.headingWithdrawn)
    }

/**
 * ReadMore always maps to the same label, whatever data it carries.
 */
@Composable
fun Prompt.Button.displayText(): String =
    when (this) {
        is Prompt.Button.ReadMore -> stringResource(R.string.readMore)
    }
