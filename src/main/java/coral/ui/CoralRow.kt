/*
 * Draws a tappable, full-width card row with caller-supplied leading content, a title and optional
 * subtitle, and trailing content on the right. CoralRow builds the card and the two-group row
 * layout, then passes the text to TextContent, which stacks the title above the subtitle.
 */
package coral.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import coral.theme.CoralTheme

@Composable
fun CoralRow(
    modifier: Modifier = Modifier,
    text: String,
    subtitle: String? = null,
    startContent: @Composable () -> Unit = {},
    endContent: @Composable () -> Unit = {},
    containerColor: Color = CoralTheme.colors.card,
    onClick: () -> Unit,
) {
    // fillMaxWidth is appended to the caller's modifier, so the card always spans the full
    // available width.
    StandardCard(
        modifier.fillMaxWidth(),
        onClick = onClick,
        containerColor = containerColor,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this group all the width the trailing group leaves free, so long
            // text wraps or ellipsizes instead of pushing endContent out of the row.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                startContent()
                TextContent(title = text, subtitle = subtitle)
            }

            Row(
                horizontalArrangement = Arrangement.End
            ) {
                endContent()
            }
        }
    }
}

@Composable
private fun TextContent(title: String, subtitle: String?) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The title is capped at two lines, and any overflow ends in an ellipsis.
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = CoralTheme.typography.title
        )
        // A null subtitle adds no second Text, so the 8dp spacedBy gap does not appear either.
        if (subtitle != null) {
            Text(
                text = subtitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = CoralTheme.typography.caption.copy(
                    color = CoralTheme.colors.secondary,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
