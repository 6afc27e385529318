/*
 * Hands each design-system parameter to CoralButton, which draws the button. Nothing is kept
 * between calls.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.CoralButton

/**
 * The design system's filled button labelled [label]; see [CoralButton].
 */
@Composable
fun KDSButton(
    label: String,
    modifier: Modifier = Modifier,
    isFullWidth: Boolean = false,
    isEnabled: Boolean = true,
    size: ButtonSize = ButtonSize.Regular,
    onClick: () -> Unit,
) {
    // For a full-width button, fillMaxWidth is added after the caller's modifier, so the caller's
    // own size and padding come first in the chain.
    CoralButton(
        text = label,
        onClick = onClick,
        modifier = if (isFullWidth) modifier.fillMaxWidth() else modifier,
        isEnabled = isEnabled,
        size = size,
    )
}
