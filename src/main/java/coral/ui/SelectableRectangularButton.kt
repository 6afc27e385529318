/*
 * Draws a single-choice option as an OutlinedCard whose whole surface is clickable. Selection
 * changes only the border's width and colour. A second overload takes the label as text and
 * forwards every argument to the first.
 */
package coral.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A full-width rectangular choice showing [title] after an optional [leadingContent]; the border is
 * drawn thicker and in the primary colour while [selected].
 */
@Composable
fun SelectableRectangularButton(
    selected: Boolean,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: (@Composable () -> Unit)? = null,
) {
    // fillMaxWidth is applied after the caller's modifier, so the card stretches to the width it
    // is offered.
    OutlinedCard(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        border = if (selected) {
            // Selected: a 2dp border in the scheme's primary colour.
            BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
        } else {
            // Unselected: a 1dp border in the scheme's outline colour.
            BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
        },
    ) {
        // 16dp pads all sides inside the card, and the 12dp gap separates the leading content from
        // the title only when leading content exists.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null leadingContent draws nothing, so the title starts at the padding edge.
            leadingContent?.invoke()
            Text(text = title, style = MaterialTheme.typography.bodyLarge)
        }
    }
}

/**
 * The same choice, for callers that name the label [text].
 */
@Composable
fun SelectableRectangularButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: (@Composable () -> Unit)? = null,
) = SelectableRectangularButton(
    selected = selected,
    title = text,
    onClick = onClick,
    modifier = modifier,
    leadingContent = leadingContent,
)
