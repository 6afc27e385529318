package coral.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

/**
 * The pill-shaped button: [text] in [textColor] on [backgroundColor], with an optional leading
 * icon ([leadingIcon], or [icon] as some screens call it); see [PillButton].
 */
@Composable
fun pillButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = CoralTheme.colors.pillForeground,
    backgroundColor: Color = CoralTheme.colors.pillBackground,
    contentPadding: PaddingValues = PaddingValues(vertical = 6.dp),
    @DrawableRes icon: Int? = null,
    @DrawableRes leadingIcon: Int? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) = PillButton(
    modifier = modifier,
    text = text,
    background = backgroundColor,
    foreground = textColor,
    contentPadding = contentPadding,
    leadingIconRes = leadingIcon ?: icon,
    enabled = enabled,
    onClick = onClick,
)

/**
 * The pill-shaped button as the cards name its parts: [label] in [contentColor] on
 * [backgroundColor]; see [PillButton].
 */
@Composable
fun pillButton(
    label: String,
    backgroundColor: Color,
    contentColor: Color,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = PillButton(
    modifier = modifier,
    text = label,
    background = backgroundColor,
    foreground = contentColor,
    contentPadding = contentPadding,
    onClick = onClick,
)
