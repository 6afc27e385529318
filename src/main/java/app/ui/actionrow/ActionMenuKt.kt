/*
 * Lays out a full-width, card-clipped column whose rows come from a content lambda run against a
 * fresh ActionMenuScope. It then draws each collected row, with a thin inset divider between
 * consecutive rows but none after the last.
 */
package app.ui.actionrow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

@Composable
fun ActionMenu(
    modifier: Modifier = Modifier,
    backgroundColor: Color = CoralTheme.colors.background,
    dividerColor: Color = CoralTheme.colors.divider.copy(alpha = 0.3f),
    menuContent: @Composable ActionMenuScope.() -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(CoralTheme.shapes.card)
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A new scope is built on every composition and given the background colour. menuContent
        // must run before rows is read, because the loop below only sees what the scope holds
        // afterwards.
        val scope = ActionMenuScope(backgroundColor)
        scope.menuContent()

        scope.rows.forEachIndexed { index, row ->
            row()
            // This skips the divider after the final row, so three rows get two dividers, one row
            // gets none, and an empty list draws nothing.
            if (index < scope.rows.lastIndex) {
                // Divider between rows, inset by 7.5% on each side
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The weights 0.075 + 0.85 + 0.075 add up to 1, so the divider takes 85% of
                    // the row width, with equal gaps on each side.
                    Spacer(
                        modifier = Modifier.weight(0.075f)
                    )

                    HorizontalDivider(
                        modifier = Modifier.weight(0.85f),
                        thickness = 0.5.dp,
                        color = dividerColor
                    )

                    Spacer(
                        modifier = Modifier.weight(0.075f)
                    )
                }
            }
        }
    }
}
