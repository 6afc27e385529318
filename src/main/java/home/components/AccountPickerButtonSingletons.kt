/*
 * Keeps two composable lambdas as single shared instances: a one-line account label for animated
 * content and a disabled sample of the account picker button.
 */
package home.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import coral.theme.CoralTheme

internal object AccountPickerButtonSingletons {
    val animatedLabel: @Composable AnimatedContentScope.(String) -> Unit = {
        Text(
            text = it,
            color = CoralTheme.colors.accessoryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CoralTheme.typography.bodyMedium,
        )
    }

    /**
     * Disabled, with an empty click handler, so it only renders.
     */
    val preview: @Composable () -> Unit = {
        AccountPickerButtonContent(
            label = "AB1 2CD",
            enabled = false,
            onClick = {
            },
        )
    }
}
