package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [roundedRectangularButton] for screens that name its size and style buttonSize and buttonStyle. */
@Composable
fun roundedRectangularButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    buttonSize: ButtonSize,
    buttonStyle: ButtonStyle2,
    onClick: () -> Unit,
) = roundedRectangularButton(
    modifier = modifier,
    text = text,
    enabled = enabled,
    size = buttonSize,
    style = buttonStyle,
    onClick = onClick,
)
