/*
 * Wraps Material 3's Card, setting the theme's medium shape and passing the container colour
 * through CardDefaults; the colour defaults to the theme's surface.
 */
package app.ixralor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coral.theme.CoralTheme

/** A card in the design system's medium shape, filled with [containerColor]. */
@Composable
fun CoralCard(
    modifier: Modifier = Modifier,
    containerColor: Color = CoralTheme.colors.surface,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Content runs in the card's ColumnScope, so its children stack vertically.
    Card(
        modifier = modifier,
        shape = CoralTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = containerColor),
        content = content,
    )
}
