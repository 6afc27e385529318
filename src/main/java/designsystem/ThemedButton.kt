/*
 * Wraps the app's CoralButton as the design system's button, passing each argument on under
 * CoralButton's parameter names.
 */
package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.CoralButton

/**
 * The design system's button in [style], [size] and [variant]; see [CoralButton].
 */
@Composable
fun ThemedButton(
    modifier: Modifier = Modifier,
    text: String,
    style: ButtonStyle = ButtonStyle.Primary,
    size: ButtonSize = ButtonSize.Regular,
    variant: ButtonVariant = ButtonVariant.Filled,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Only the enabled flag is renamed, to isEnabled; style, size and variant fall back to
    // Primary, Regular and Filled when a caller omits them.
    CoralButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        isEnabled = enabled,
        style = style,
        size = size,
        variant = variant,
    )
}
