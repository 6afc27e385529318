package heatpump.performance

import android.graphics.Paint
import com.patrykandpatrick.vico.core.common.DrawingContext
import com.patrykandpatrick.vico.core.common.component.Component

/**
 * A line point: a filled circle that fits the point's bounds, drawn with [paint].
 */
class PointComponent(private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)) : Component {

    override fun draw(context: DrawingContext, left: Float, top: Float, right: Float, bottom: Float) {
        val radius = minOf(right - left, bottom - top) / 2
        context.canvas.drawCircle((left + right) / 2, (top + bottom) / 2, radius, paint)
    }
}
