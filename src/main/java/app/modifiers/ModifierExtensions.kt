package app.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp

/**
 * Adds what [block] builds on this modifier only when [condition] holds; otherwise this modifier
 * is returned unchanged.
 */
inline fun Modifier.appendIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/**
 * Dims the element to half opacity, the alpha disabled content uses, while [disabled] holds.
 */
fun Modifier.applyDisabledAlpha(disabled: Boolean): Modifier = appendIf(disabled) { alpha(0.5f) }

/**
 * Lets the element span the [horizontalPadding] its parent leaves on either side, e.g. a
 * full-bleed image in a padded list: it is measured that much wider and stays centred.
 */
fun Modifier.ignoreHorizontalPadding(horizontalPadding: Dp): Modifier = layout { measurable, constraints ->
    val extra = (horizontalPadding * 2).roundToPx()
    val placeable = measurable.measure(
        constraints.copy(
            minWidth = constraints.minWidth + extra,
            maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth + extra else constraints.maxWidth,
        )
    )
    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
}
