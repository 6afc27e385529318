package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2

/**
 * The rounded rectangular button under the package some screens import it from; see
 * [app.ui.actionrow.roundedRectangularButton].
 */
@Composable
fun roundedRectangularButton(
    modifier: Modifier = Modifier,
    text: String,
    size: ButtonSize,
    style: ButtonStyle2 = ButtonStyle2.Primary,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = app.ui.actionrow.roundedRectangularButton(
    modifier = modifier,
    text = text,
    enabled = enabled,
    size = size,
    style = style,
    onClick = onClick,
)
