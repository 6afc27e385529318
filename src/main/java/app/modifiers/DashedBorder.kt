package app.modifiers

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Draws [borderStroke] along the outline of [shape] as a dashed line over the content: dashes of
 * [dashWidth] with gaps of [dashGap].
 */
fun Modifier.dashedBorderFromStroke(
    borderStroke: BorderStroke,
    shape: Shape,
    dashWidth: Dp,
    dashGap: Dp,
): Modifier = drawWithContent {
    drawContent()
    val outline = shape.createOutline(size, layoutDirection, this)
    val path = Path().apply { addOutline(outline) }
    drawPath(
        path = path,
        brush = borderStroke.brush,
        style = Stroke(
            width = borderStroke.width.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashWidth.toPx(), dashGap.toPx()), 0f),
        ),
    )
}
