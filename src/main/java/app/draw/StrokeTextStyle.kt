package app.draw

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import e1.b

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Copies fill or stroke settings onto the text paint each time the span draws.
 */
class StrokeTextStyle(private val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        // A null paint is ignored.
        textPaint?.apply {
            if (drawStyle == Fill) {
                style = Paint.Style.FILL
            } else if (drawStyle is Stroke) {
                style = Paint.Style.STROKE
                strokeWidth = drawStyle.f()
                strokeMiter = drawStyle.d()

                strokeJoin = StrokeCapJoin.toJoin(drawStyle.c())
                strokeCap = StrokeCapJoin.toCap(drawStyle.b())
                pathEffect = drawStyle.e()?.b()
            }
        }
    }
}
