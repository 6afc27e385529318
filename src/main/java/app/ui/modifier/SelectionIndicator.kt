package app.ui.modifier

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

/**
 * Outlines the element in the theme's action colour while [isSelected]; unselected elements are left as they are.
 */
fun Modifier.selectionIndicator(isSelected: Boolean): Modifier = composed {
    val colour = CoralTheme.colors.action
    val shape = CoralTheme.shapes.small
    thenIf(isSelected) { border(2.dp, colour, shape) }
}
