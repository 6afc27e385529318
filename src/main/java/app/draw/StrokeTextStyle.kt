package app.draw

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import e1.b

import g1.g_2
import g1.j_2
import g1.k_2

/**
 * Copies fill or stroke settings onto the text paint each time the span draws.
 */
class StrokeTextStyle(private val drawStyle: g_2) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        // A null paint is ignored.
        textPaint?.apply {
            if (drawStyle == j_2.a) {
                style = Paint.Style.FILL
            } else if (drawStyle is k_2) {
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
