/*
 * Draws a shimmering skeleton card to show while content loads. A 237dp box holds a full-size
 * card-coloured background, with a column stacked over it: a 115dp top block, then three 22dp bars
 * at 30%, full and 20% width. Every block is drawn by RewardsPlaceholderSpacer, which turns an
 * empty Spacer into a placeholder with the given colour and shape. Because of this, all blocks
 * shimmer with the same timing.
 */
package nordevio

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import placeholder.shimmer
import coral.theme.CoralTheme
import coral.theme.shimmer

/**
 * The height is set on the outer Box and again on the background so the background fills the card
 * exactly. Children of a Box are layered in order, so the Column draws over the background.
 */
@Composable
internal fun RewardsLoadingCard(modifier: Modifier = Modifier) {
    // Placeholder card, 237dp tall
    Box(
        modifier = modifier.height(237.dp),
    ) {
        // Card background placeholder
        RewardsPlaceholderSpacer(
            modifier = Modifier
                .height(237.dp)
                .fillMaxWidth(),
            color = CoralTheme.colors.cardBackground,
            shape = CoralTheme.shapes.card,
        )
        // The stacked heights fill the box exactly: 115 for the top block, plus 16 padding, plus
        // 3×22 for the bars, plus 2×12 spacing, plus 16 padding, comes to 237dp.
        Column(modifier = Modifier) {
            // Top section placeholder
            RewardsPlaceholderSpacer(
                modifier = Modifier
                    .height(115.dp)
                    .fillMaxWidth(),
                color = CoralTheme.colors.shimmer.copy(alpha = 0.1f),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            )
            // Bottom section placeholder - 3 rows
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The widths 0.3, 1 and 0.2 are fractions of the padded column width, so the bars
                // look like text lines of different lengths.
                RewardsPlaceholderSpacer(
                    modifier = Modifier
                        .height(22.dp)
                        .fillMaxWidth(0.3f),
                    color = CoralTheme.colors.shimmer.copy(alpha = 0.1f),
                    shape = RoundedCornerShape(8.dp),
                )
                RewardsPlaceholderSpacer(
                    modifier = Modifier
                        .height(22.dp)
                        .fillMaxWidth(),
                    color = CoralTheme.colors.shimmer.copy(alpha = 0.1f),
                    shape = RoundedCornerShape(8.dp),
                )
                RewardsPlaceholderSpacer(
                    modifier = Modifier
                        .height(22.dp)
                        .fillMaxWidth(0.2f),
                    color = CoralTheme.colors.shimmer.copy(alpha = 0.1f),
                    shape = RoundedCornerShape(8.dp),
                )
            }
        }
    }
}

/**
 * visible is hard-coded to true, so anything drawn through this helper always shows as a
 * placeholder and never shows real content.
 */
@Composable
internal fun RewardsPlaceholderSpacer(
    modifier: Modifier,
    color: Color,
    shape: Shape,
) {
    // Each pass of the highlight waits 200ms and then sweeps linearly for 600ms.
    // RepeatMode.Reverse makes the highlight run back and forth instead of jumping back to the
    // start.
    Spacer(
        modifier = modifier.placeholder(
            visible = true,
            color = color,
            shape = shape,
            highlight = PlaceholderHighlight.shimmer(
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 600, delayMillis = 200, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse,
                ),
            ),
        ),
    )
}
