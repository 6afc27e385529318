/*
 * Renders a generic two-card table. A header card holds one full-width Row filled by
 * headerContent. A body card holds a Column with one full-width Row per item, each filled by
 * itemContent. Both cards use the theme card shape and surface colour, and 12dp of bottom padding
 * on the header card separates them.
 */
package agreement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

@Composable
fun <T> Table(
    items: List<T>,
    headerContent: @Composable (RowScope.() -> Unit),
    itemContent: @Composable (RowScope.(T) -> Unit),
    modifier: Modifier = Modifier,
    rowModifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            shape = CoralTheme.shapes.card,
            colors = CardDefaults.cardColors(
                containerColor = CoralTheme.colors.surface,
            ),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                headerContent()
            }
        }
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = CoralTheme.shapes.card,
            colors = CardDefaults.cardColors(
                containerColor = CoralTheme.colors.surface,
            ),
        ) {
            // rowModifier applies to the Column that wraps all rows, not to each Row, so padding
            // set there surrounds the whole body.
            Column(
                modifier = rowModifier.fillMaxWidth(),
            ) {
                // Every item is composed eagerly, with no lazy list, and an empty list still draws
                // an empty body card.
                items.forEach { item ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        itemContent(item)
                    }
                }
            }
        }
    }
}
