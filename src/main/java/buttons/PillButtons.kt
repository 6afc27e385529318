package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coral.ui.PillButton

/**
 * The pill-shaped button in the given colours: [text] in [contentColor] on [backgroundColor];
 * see [PillButton].
 */
@Composable
fun pillButton(
    text: String,
    backgroundColor: Color,
    contentColor: Color,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = PillButton(
    modifier = modifier,
    text = text,
    background = backgroundColor,
    foreground = contentColor,
    contentPadding = contentPadding,
    onClick = onClick,
)

/**
 * The pill-shaped button as the cards name its parts: [buttonText] in [contentTextColor] on
 * [buttonColor]; see [PillButton].
 */
@Composable
fun pillButton(
    contentTextColor: Color,
    buttonColor: Color,
    contentPadding: PaddingValues,
    buttonText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = PillButton(
    modifier = modifier,
    text = buttonText,
    background = buttonColor,
    foreground = contentTextColor,
    contentPadding = contentPadding,
    onClick = onClick,
)
