package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen's main action: a filled primary [RoundedRectangularButton].
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    size: ButtonSize,
    onClick: () -> Unit,
) = RoundedRectangularButton(
    modifier = modifier,
    text = text,
    enabled = enabled,
    size = size,
    onClick = onClick,
)
