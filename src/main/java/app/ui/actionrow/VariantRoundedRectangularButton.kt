package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * [roundedRectangularButton] for screens that name its variant, size, style and colour buttonVariant,
 * buttonSize, buttonStyle and buttonColor. An unspecified [buttonColor] keeps the button's own.
 */
@Composable
fun roundedRectangularButton(
    modifier: Modifier = Modifier,
    text: String,
    buttonVariant: ButtonVariant,
    buttonSize: ButtonSize,
    buttonStyle: ButtonStyle2,
    buttonColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = roundedRectangularButton(
    modifier = modifier,
    text = text,
    enabled = enabled,
    variant = buttonVariant,
    size = buttonSize,
    style = buttonStyle,
    colour = buttonColor,
    onClick = onClick,
)
