/*
 * Lays out items in a grid of equal-width columns. Grid splits the list into rows of `columns`
 * items and stacks them with vertical spacing. Each GridRow gives every cell equal weight, puts
 * spacers between cells and fills a short last row with empty weighted cells.
 */
package coral.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun <T> Grid(items: List<T>, columns: Int, spacing: Dp = 16.dp, itemContent: @Composable BoxScope.(T) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(spacing), horizontalAlignment = Alignment.Start) {
        // The last chunk may hold fewer than `columns` items, and chunked throws if `columns` is
        // not positive.
        for (row in items.chunked(columns)) {
            GridRow(row, spacing, columns, itemContent)
        }
    }
}

@Composable
private fun <T> GridRow(row: List<T>, spacing: Dp, columns: Int, itemContent: @Composable BoxScope.(T) -> Unit) {
    // The count of empty cells needed, for example 3 columns with 2 items gives 1.
    val remainingCells = remember(row) { columns - row.size }
    // The intrinsic max height makes the row as tall as its tallest cell.
    Row(Modifier.height(IntrinsicSize.Max)) {
        row.forEachIndexed { idx, it ->
            Box(
                Modifier.weight(1f).align(Alignment.Top),
                contentAlignment = Alignment.TopStart
            ) { itemContent(it) }
            // A gap follows every cell except one in the last column.
            if (idx != columns - 1) {
                Spacer(Modifier.width(spacing))
            }

            // Pad an incomplete last row with empty cells so items keep the column width
            if (idx == row.lastIndex) {
                // With 3 columns and 2 items this gives cell, gap, cell, gap, then one empty cell
                // with no trailing gap.
                repeat(remainingCells) { i ->
                    Spacer(Modifier.weight(1f).align(Alignment.Top))
                    if (i != remainingCells - 1) {
                        Spacer(Modifier.width(spacing))
                    }
                }
            }
        }
    }
}
