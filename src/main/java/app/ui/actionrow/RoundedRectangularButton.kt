/*
 * Draws a themed rounded button in filled or outlined form and supplies the colour, padding and
 * semantics helpers it uses. RoundedRectangularButton picks a border and colour set by variant,
 * then shows either a loading indicator sized by the button's padding or a Material3 Button or
 * OutlinedButton wrapping ButtonContent. Colours come from CoralTheme through filledButtonColors,
 * outlinedButtonColors and outlinedBorderButtonColors, and vertical padding grows with ButtonSize
 * through buttonPadding. Both the button and the loading indicator carry the same test tag via
 * withButtonSemantics.
 */
package app.ui.actionrow

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import coral.theme.contentColourFor
import coral.theme.disabledContentColourFor

@Composable
fun RoundedRectangularButton(
    modifier: Modifier = Modifier,
    // TODO: Perhaps create AnnotatedString overload to provide a way for bold Text inside button?
    text: String,
    textAlign: TextAlign? = null,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    variant: ButtonVariant = ButtonVariant.Filled,
    size: ButtonSize,
    style: ButtonStyle2 = ButtonStyle2.Primary,
    colour: Color = CoralTheme.colors.background,
    onClick: () -> Unit,
) {
    // Only the Outlined variant gets border colours; for Filled this is null, so border below is
    // also null.
    val borderColours = when (variant) {
        ButtonVariant.Outlined -> outlinedBorderButtonColors(style)
        ButtonVariant.Filled -> null
    }

    val border = borderColours?.run {
        // An enabled outlined border takes the container colour and a disabled one the content
        // colour, so a disabled Primary outlined button gets a 2dp onPrimary border.
        val colour = if (enabled) containerColour
        else contentColour

        BorderStroke(2.dp, colour)
    }

    // Outlined colours come from the colour parameter, while Filled colours come from style, so
    // colour has no effect on a Filled button.
    val colors = when (variant) {
        ButtonVariant.Outlined -> outlinedButtonColors(colour)
        ButtonVariant.Filled -> filledButtonColors(style)
    }

    // While loading, the indicator replaces the whole button, and neither the caller's modifier
    // nor onClick is applied.
    if (loading) {
        ButtonLoadingIndicator(buttonPadding(size), enabled)
    } else {
        when (variant) {
            ButtonVariant.Filled -> Button(
                enabled = enabled,
                shape = CoralTheme.shapes.button,
                colors = colors,
                contentPadding = buttonPadding(size),
                modifier = modifier.withButtonSemantics(enabled),
                onClick = onClick
            ) {
                ButtonContent(text, leadingIcon, trailingIcon, size, textAlign)
            }
            ButtonVariant.Outlined -> OutlinedButton(
                enabled = enabled,
                shape = CoralTheme.shapes.button,
                colors = colors,
                border = border,
                contentPadding = buttonPadding(size),
                modifier = modifier.withButtonSemantics(enabled),
                onClick = onClick
            ) {
                ButtonContent(text, leadingIcon, trailingIcon, size, textAlign)
            }
        }
    }
}

// Shown in place of the button while loading, keeping the button's padding and semantics.
@Composable
private fun ButtonLoadingIndicator(
    padding: PaddingValues,
    enabled: Boolean
) {
    Box(modifier = Modifier.padding(padding).withButtonSemantics(enabled)) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            LoadingIndicator(Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Disabled content is the enabled content colour at 40% alpha; the disabled container colour is
 * left to the Material defaults.
 */
@Composable
fun outlinedButtonColors(
    colour: Color
) = ButtonDefaults.outlinedButtonColors(
    containerColor = colour,
    contentColor = contentColourFor(colour),
    disabledContentColor = contentColourFor(colour).copy(alpha = 0.4f)
)

@Composable
fun buttonPadding(size: ButtonSize): PaddingValues =
    when (size) {
        // Horizontal padding is 16dp for every size except Mini, which uses 8dp on all sides.
        ButtonSize.Large -> PaddingValues(horizontal = 16.dp, vertical = 16.dp)
        ButtonSize.Regular -> PaddingValues(horizontal = 16.dp, vertical = 12.dp)
        ButtonSize.Small -> PaddingValues(horizontal = 16.dp, vertical = 8.dp)
        ButtonSize.Mini -> PaddingValues(horizontal = 8.dp, vertical = 8.dp)
    }

@Composable
fun filledButtonColors(style: ButtonStyle2): ButtonColors {
    val containerColour = when (style) {
        ButtonStyle2.Primary -> CoralTheme.colors.primary
        ButtonStyle2.Secondary -> CoralTheme.colors.secondary
    }
    // A disabled filled button uses the style's on-colour as its container, and its content colour
    // is derived from that container, not from the enabled one.
    val disabledContainerColour = when (style) {
        ButtonStyle2.Primary -> CoralTheme.colors.onPrimary
        ButtonStyle2.Secondary -> CoralTheme.colors.onSecondary
    }
    return ButtonDefaults.buttonColors(
        containerColor = containerColour,
        contentColor = contentColourFor(containerColour),
        disabledContainerColor = disabledContainerColour,
        disabledContentColor = disabledContentColourFor(disabledContainerColour)
    )
}

@Composable
fun outlinedBorderButtonColors(
    style: ButtonStyle2
): ColourValues = when (style) {
    ButtonStyle2.Primary -> borderColours(
        containerColour = CoralTheme.colors.primary,
        contentColour = CoralTheme.colors.onPrimary,
    )
    ButtonStyle2.Secondary -> borderColours(
        containerColour = CoralTheme.colors.secondary,
        contentColour = CoralTheme.colors.onSecondary,
    )
}

/**
 * The tag is the same for every button and loading indicator, so tests that find it by tag must
 * tell instances apart some other way; disabled() exposes the off state to accessibility services.
 */
fun Modifier.withButtonSemantics(isEnabled: Boolean): Modifier {
    return semantics {
        testTag = "rectangularButton"
        if (!isEnabled) disabled()
    }
}

@Composable
fun borderColours(
    containerColour: Color,
    contentColour: Color
) = object : ColourValues {
    override val containerColour = containerColour
    override val contentColour = contentColour
}
