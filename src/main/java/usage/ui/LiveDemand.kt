/*
 * Draws a live usage card's current demand as one padded row: the formatted figure in headline
 * type, then its unit in smaller secondary text.
 */
package usage.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

/**
 * The current demand of a live usage card: the formatted [demand] in headline size, followed by
 * its [unit] (e.g. "1,250" "W").
 */
@Composable
fun LiveDemand(
    demand: String,
    unit: String,
    modifier: Modifier = Modifier,
) {
    // Bottom alignment lines up the bottoms of the two texts, so the smaller unit sits low beside
    // the large figure.
    Row(
        modifier = modifier.padding(16.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(
            text = demand,
            style = CoralTheme.typography.headline,
            color = CoralTheme.colors.text,
        )
        // A 4 dp gap keeps the figure and its unit from touching.
        Spacer(Modifier.width(4.dp))
        Text(
            text = unit,
            style = CoralTheme.typography.body,
            color = CoralTheme.colors.textSecondary,
        )
    }
}
