package actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.ButtonSize

/** [roundedRectangularButton] in the primary style, for callers that name its text label. */
@Composable
fun roundedRectangularButton(
    modifier: Modifier = Modifier,
    label: String,
    buttonSize: ButtonSize,
    onClick: () -> Unit,
) = roundedRectangularButton(
    modifier = modifier,
    text = label,
    buttonSize = buttonSize,
    buttonStyle = ButtonStyle.Primary,
    onClick = onClick,
)
