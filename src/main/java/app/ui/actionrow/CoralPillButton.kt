package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coral.theme.CoralTheme
import coral.ui.PillButton

/**
 * The pill-shaped button with an optional leading [icon]; the icon's tint is the button's content
 * colour. See [PillButton].
 */
@Composable
fun CoralPillButton(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = CoralTheme.colors.pillBackground,
    icon: PillIcon? = null,
    onClick: () -> Unit,
) {
    val resource = icon as? PillIcon.Resource
    PillButton(
        modifier = modifier,
        text = text,
        background = backgroundColor,
        foreground = resource?.tint ?: CoralTheme.colors.pillForeground,
        leadingIconRes = resource?.id,
        onClick = onClick,
    )
}
