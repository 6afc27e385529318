package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [RoundedRectangularButton] for screens that name its size buttonSize. */
@Composable
fun RoundedRectangularButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    buttonSize: ButtonSize,
    onClick: () -> Unit,
) = RoundedRectangularButton(modifier = modifier, text = text, enabled = enabled, size = buttonSize, onClick = onClick)
