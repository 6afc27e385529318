/*
 * Wraps Material 3's Card so callers choose only the fill colour and a column of content, while
 * the width and shape stay fixed here.
 */
package card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coral.theme.CoralTheme

/**
 * A full-width card in the theme's card shape, filled with [backgroundColor].
 */
@Composable
fun ColoredCard(
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Only the container colour is set, so the card's other colours keep the CardDefaults values.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = CoralTheme.shapes.card,
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor,
        ),
        content = content,
    )
}
