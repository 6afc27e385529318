/*
 * Draws the app's pill button for a text label. It turns the design-system variant into the
 * matching button style and passes size, alignment and the click through.
 */
package coral.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.PillButton

/** The design system's pill button in the style of [variant]. */
@Composable
fun CoralButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.Primary,
    size: ButtonSize = ButtonSize.Regular,
    textAlign: TextAlign? = null,
) = PillButton(
    modifier = modifier,
    text = text,
    style = when (variant) {
        // The when covers both variants with no else branch, so adding a new ButtonVariant fails
        // to compile until it is mapped here.
        ButtonVariant.Primary -> ButtonStyle2.Primary
        ButtonVariant.Secondary -> ButtonStyle2.Secondary
    },
    size = size,
    textAlign = textAlign,
    onClick = onClick,
)
