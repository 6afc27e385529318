package app.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Clickable with no ripple or other press indication.
 */
fun Modifier.clickableWithoutIndication(
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Applies [block] to this modifier with [parameter] when it is not null.
 */
fun <T : Any> Modifier.applyModifierIfNotNull(
    parameter: T?,
    block: (Modifier, T) -> Modifier,
): Modifier = if (parameter != null) block(this, parameter) else this

/**
 * Applies [block] to this modifier when [condition] holds.
 */
fun Modifier.applyModifierWhen(
    condition: Boolean,
    block: (Modifier) -> Modifier,
): Modifier = if (condition) block(this) else this

/**
 * Fades an item out as it moves away from the centre: [offset] is its distance in items, fully
 * opaque at 0 and transparent from 1 on.
 */
fun Modifier.fadeOffsetLayer(offset: Float): Modifier = graphicsLayer {
    alpha = (1f - offset).coerceIn(0f, 1f)
}
