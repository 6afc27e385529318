package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign

/**
 * The design system's button as a composable, drawn by [RoundedRectangularButton]. [style] picks
 * the fill as in the pill buttons: the secondary styles share the secondary fill and Outlined
 * draws the outlined variant; [variant] Outlined gives the outlined variant for any style.
 * [icon] leads the text, and while [isLoading] a loading indicator takes the button's place.
 */
@Composable
fun CoralButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    style: ButtonStyle = ButtonStyle.Primary,
    size: ButtonSize = ButtonSize.Regular,
    variant: ButtonVariant = ButtonVariant.Filled,
    textAlign: TextAlign? = null,
) {
    val fillStyle = when (style) {
        ButtonStyle.Secondary, ButtonStyle.Secondary30 -> ButtonStyle2.Secondary
        ButtonStyle.Primary, ButtonStyle.Outlined, ButtonStyle.Default -> ButtonStyle2.Primary
    }
    RoundedRectangularButton(
        modifier = modifier,
        text = text,
        textAlign = textAlign,
        leadingIcon = icon,
        enabled = isEnabled,
        loading = isLoading,
        variant = if (style == ButtonStyle.Outlined) ButtonVariant.Outlined else variant,
        size = size,
        style = fillStyle,
        onClick = onClick,
    )
}
