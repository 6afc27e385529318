package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** [RoundedRectangularButton] for screens that name its leading icon icon. */
@Composable
fun RoundedRectangularButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter?,
    style: ButtonStyle2 = ButtonStyle2.Primary,
    variant: ButtonVariant = ButtonVariant.Filled,
    size: ButtonSize,
    onClick: () -> Unit,
) = RoundedRectangularButton(
    modifier = modifier,
    text = text,
    leadingIcon = icon,
    variant = variant,
    size = size,
    style = style,
    onClick = onClick,
)
