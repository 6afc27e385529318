package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import coral.ui.PillButton

/** A button showing [text] with the [icon] before it, in [color] and [shape]; see [PillButton]. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    shape: Shape,
    icon: Int,
    onClick: () -> Unit,
) = PillButton(
    modifier = modifier,
    text = text,
    background = color,
    shape = shape,
    leadingIconRes = icon,
    onClick = onClick,
)
