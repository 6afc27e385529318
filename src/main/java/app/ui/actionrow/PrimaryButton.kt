package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The design system's main call-to-action button: [CoralButton] with its size and style named as
 * the screens pass them. While [isLoading] a loading indicator takes the button's place.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    buttonSize: ButtonSize = ButtonSize.Regular,
    buttonStyle: ButtonStyle = ButtonStyle.Primary,
    onClick: () -> Unit,
) = CoralButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    isLoading = isLoading,
    isEnabled = enabled,
    style = buttonStyle,
    size = buttonSize,
)
