package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * A small tag-like pill button, as an info card shows its tags: [text] in [textColor] on
 * [buttonBackground].
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String,
    buttonBackground: Color,
    textColor: Color,
    style: TextStyle,
    onClick: () -> Unit,
) = PillButton(
    modifier = modifier,
    text = text,
    background = buttonBackground,
    foreground = textColor,
    textStyle = style,
    onClick = onClick,
)
