package app.ui.modifier

import androidx.compose.ui.Modifier
import app.modifiers.clickableWithoutIndication as clickableWithoutRipple

/**
 * Clickable with no ripple or other press indication (see app.modifiers).
 */
fun Modifier.clickableWithoutIndication(
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = clickableWithoutRipple(enabled = enabled, onClick = onClick)
