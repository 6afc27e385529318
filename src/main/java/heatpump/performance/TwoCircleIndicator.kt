/*
 * Draws a chart marker as two concentric filled circles centered in the given bounds: an outer
 * circle in outerColor, then an inner circle in innerColor. One Paint is held and reused across
 * draws, with its color reset before each circle, so the component is not meant to share that
 * Paint with other drawing that expects a fixed color.
 */
package heatpump.performance

import com.patrykandpatrick.vico.core.common.DrawingContext as g_2
import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.patrykandpatrick.vico.core.common.component.Component

class TwoCircleIndicator(
    private val innerColor: Color = Color.White,
    private val outerColor: Color = Color.Black,
    private val innerRadius: Float = 7f,
    private val outerRadius: Float = 14f,
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
) : Component {

    override fun draw(context: g_2, left: Float, top: Float, right: Float, bottom: Float) {
        context.canvas.run {
            // The radii are fixed and independent of the bounds, so only the center depends on
            // left, top, right and bottom.
            val cx = (left + right) / 2
            val cy = (top + bottom) / 2

            paint.color = outerColor.toArgb()
            drawCircle(cx, cy, outerRadius, paint)

            // Drawn second, so it covers the first; with the defaults, radius 7 over 14 leaves a
            // 7-unit ring of outerColor visible.
            paint.color = innerColor.toArgb()
            drawCircle(cx, cy, innerRadius, paint)
        }
    }
}
