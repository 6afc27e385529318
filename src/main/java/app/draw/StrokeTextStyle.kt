/*
 * A text span that applies a Compose draw style to the text paint. Fill gives filled glyphs, and
 * Stroke gives outlined glyphs with the stroke's width, miter, join, cap and path effect. Any
 * other style, or a null paint, changes nothing.
 */
package app.draw

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import androidx.compose.ui.graphics.asAndroidPathEffect

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class StrokeTextStyle(private val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.apply {
            if (drawStyle == Fill) {
                style = Paint.Style.FILL
            } else if (drawStyle is Stroke) {
                style = Paint.Style.STROKE
                strokeWidth = drawStyle.width
                strokeMiter = drawStyle.miter

                strokeJoin = StrokeCapJoin.toJoin(drawStyle.join)
                strokeCap = StrokeCapJoin.toCap(drawStyle.cap)
                // A stroke with no path effect writes null, which removes any effect the paint
                // had.
                pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
            }
        }
    }
}
