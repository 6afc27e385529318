package actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.ButtonSize

/** The rounded rectangular button; see [app.ui.actionrow.roundedRectangularButton]. */
@Composable
fun roundedRectangularButton(
    modifier: Modifier = Modifier,
    text: String,
    buttonSize: ButtonSize,
    buttonStyle: ButtonStyle,
    onClick: () -> Unit,
) = app.ui.actionrow.roundedRectangularButton(
    modifier = modifier,
    text = text,
    buttonSize = buttonSize,
    buttonStyle = buttonStyle,
    onClick = onClick,
)
