/*
 * Draws a circular progress ring over caller-supplied content inside a box that respects incoming
 * constraints. The ring is two arcs on one canvas: a full background circle, then a progress arc
 * starting at the top and sweeping clockwise by progress times 360 degrees. Both arcs use only the
 * canvas width for size and inset, so they stay concentric.
 */
package coral.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * A progress bar that displays a custom component inside it.
 *
 * @property progress must be in range 0..1
 */
@Composable
fun CircularProgressBar(
    progress: Float,
    progressColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable BoxWithConstraintsScope.() -> Unit = {},
) {
    // box with constraint lets box respect the incoming constraints
    BoxWithConstraints(
        modifier = modifier,
    ) {
        // Progress outside 0..1, including NaN, throws IllegalArgumentException during composition
        // instead of drawing a wrong sweep.
        require(progress in 0f..1f)
        // Content is composed before the Canvas, so the ring paints on top of it.
        content()
        // For a width of 200 px, both arcs get a 20 px inset and a 160 px box. The background
        // stroke is 13 px and the progress stroke is 15 px. A progress of 0.25 sweeps 90 degrees
        // from top to right. Height is ignored, so a box that is not square still gets a circle
        // sized by its width.
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = {
                drawArc(
                    color = backgroundColor,
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = false,
                    topLeft = Offset(size.width * .1f, size.width * .1f),
                    size = Size(size.width - size.width * .1f * 2f, size.width - size.width * .1f * 2f),
                    style = Stroke(width = size.width * .065f, cap = StrokeCap.Butt),
                )
                drawArc(
                    color = progressColor,
                    startAngle = 270f,
                    sweepAngle = progress * 360,
                    useCenter = false,
                    topLeft = Offset(size.width * .100f, size.width * .100f),
                    size = Size(size.width - size.width * .100f * 2f, size.width - size.width * .100f * 2f),
                    style = Stroke(width = size.width * .075f, cap = StrokeCap.Butt)
                )
            },
        )
    }
}
