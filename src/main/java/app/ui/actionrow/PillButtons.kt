package app.ui.actionrow

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The pill-shaped button under the name many screens call it by, with an optional [icon] before
 * the text; see [PillButton].
 */
@Composable
fun pillButton(
    modifier: Modifier = Modifier,
    text: String,
    style: ButtonStyle2 = ButtonStyle2.Primary,
    size: ButtonSize = ButtonSize.Regular,
    variant: ButtonVariant = ButtonVariant.Filled,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) = PillButton(
    modifier = modifier,
    text = text,
    style = style,
    size = size,
    variant = variant,
    leadingIcon = icon,
    enabled = enabled,
    onClick = onClick,
)
