package app.ixralor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

/**
 * A single shared instance, so every call that leaves onClick unset passes the same object.
 */
val defaultAction: () -> Unit = { }

/**
 * A card used to alert a person of some information.
 * It is a [StandardCard] with a colored indicator line drawn along the start of its contents.
 *
 * @param modifier applied to card
 * @param indicatorColor color of the indicator line
 * @param color color of the card's container
 * @param onClick called when card is clicked.
 */
@Composable
fun AlertCard(
    modifier: Modifier = Modifier,
    indicatorColor: Color = CoralTheme.colors.error,
    color: Color = CoralTheme.colors.surface,
    onClick: (() -> Unit) = defaultAction,
    content: @Composable () -> Unit,
) {
    StandardCard(
        modifier = modifier,
        onClick = onClick,
        containerColor = color
    ) {
        val padding = 18.dp
        // The padding applied before drawWithContent sits outside the drawn area, while the start
        // padding after it sits inside. The line at x = 0 therefore runs between the outer inset
        // and the content.
        Box(
            modifier = Modifier
                .padding(padding)
                .drawWithContent {
                    // The content is drawn first so the indicator paints over it.
                    drawContent()
                    drawAlertIndicator(indicatorColor)
                }
                .padding(start = padding)
        ) {
            content()
        }
    }
}

/**
 * Draws a vertical line of [color] along the start edge, spanning the full height.
 */
fun DrawScope.drawAlertIndicator(color: Color, strokeWidth: Dp = 8.dp) {
    // An 8dp stroke is centred on x = 0, so 4dp falls left of the box, and the round caps extend
    // 4dp above and below it.
    drawLine(
        color = color,
        start = Offset(0f, 0f),
        end = Offset(0f, size.height),
        strokeWidth = strokeWidth.toPx(),
        cap = StrokeCap.Round,
    )
}
