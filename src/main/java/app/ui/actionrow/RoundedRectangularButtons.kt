package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign

/**
 * The rounded rectangular button under the name most screens call it by; see
 * [RoundedRectangularButton]. An unspecified [colour] keeps the button's own.
 */
@Composable
fun roundedRectangularButton(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign? = null,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    variant: ButtonVariant = ButtonVariant.Filled,
    size: ButtonSize,
    style: ButtonStyle2 = ButtonStyle2.Primary,
    colour: Color = Color.Unspecified,
    onClick: () -> Unit,
) = if (colour == Color.Unspecified) RoundedRectangularButton(
    modifier = modifier,
    text = text,
    textAlign = textAlign,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
    enabled = enabled,
    loading = loading,
    variant = variant,
    size = size,
    style = style,
    onClick = onClick,
) else RoundedRectangularButton(
    modifier = modifier,
    text = text,
    textAlign = textAlign,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
    enabled = enabled,
    loading = loading,
    variant = variant,
    size = size,
    style = style,
    colour = colour,
    onClick = onClick,
)
