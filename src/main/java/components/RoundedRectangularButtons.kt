package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonVariant

/**
 * The rounded rectangular button under the package some screens import it from; see
 * [app.ui.actionrow.roundedRectangularButton].
 */
@Composable
fun roundedRectangularButton(
    modifier: Modifier = Modifier,
    text: String,
    variant: ButtonVariant = ButtonVariant.Filled,
    size: ButtonSize,
    style: ButtonStyle2 = ButtonStyle2.Primary,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = app.ui.actionrow.roundedRectangularButton(
    modifier = modifier,
    text = text,
    enabled = enabled,
    variant = variant,
    size = size,
    style = style,
    onClick = onClick,
)
