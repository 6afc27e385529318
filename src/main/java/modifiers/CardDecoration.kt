package modifiers

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

/**
 * Outlines a card in the theme's border colour, following the medium shape the standard cards
 * are drawn in.
 */
fun Modifier.cardDecoration(): Modifier = composed {
    border(1.dp, CoralTheme.colors.border, CoralTheme.shapes.medium)
}
