/*
 * Draws shapes and prepares an android Paint from Compose-style brushes and draw styles.
 * drawPainter picks a drawing by the painter's kind: a translated path, a rounded rect or a plain
 * rect, each placed vertically around centerY. applyBrush sets alpha, color or shader for the
 * length of a caller's block and then restores what it changed. applyStroke switches the paint
 * between fill and stroke settings and leaves those changes in place. The public methods only
 * forward to the private ones.
 */
package app.draw

import android.graphics.Canvas
import android.graphics.Paint

import d1.k_2

import e1.M0_2
import e1.Q_2
import e1.W
import e1.a1_2
import e1.b
import e1.f1_2
import e1.h0_2
import e1.k

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

import kotlin.math.round

object BrushPainter {

    fun drawPainter(
        painter: M0_2,
        canvas: Canvas,
        paint: Paint,
        startX: Float,
        centerY: Float,
        sign: Int
    ) {
        drawPainterPath(painter, canvas, paint, startX, centerY, sign)
    }

    fun applyBrush(
        paint: Paint,
        brush: h0_2?,
        alpha: Float,
        size: Long,
        block: () -> Unit
    ) {
        applyBrushToPaint(paint, brush, alpha, size, block)
    }

    fun applyStroke(paint: Paint, style: DrawStyle) {
        applyStrokeStyle(paint, style)
    }

    private fun drawPainterPath(
        painter: M0_2,
        canvas: Canvas,
        paint: Paint,
        startX: Float,
        centerY: Float,
        sign: Int
    ) {
        // startX fixes the near edge of the shape, and sign is used only by the rect branches.
        when (painter) {
            is M0_2.a_2 -> {
                // save and restore keep this translation from reaching later draws on the same
                // canvas.
                canvas.save()
                // Moves the origin to centerY minus half the difference of painter.a().e() and
                // painter.a().l(); e.g. centerY 50 and a difference of 20 put it at y 40.
                canvas.translate(
                    startX,
                    centerY - (painter.a().e() - painter.a().l()) / 2
                )
                (painter as M0_2.a_2).b()
                    .let { path ->
                        when (path) {
                            is Q_2 -> canvas.drawPath(path.v(), paint)
                            else -> throw UnsupportedOperationException(
                                "Unable to obtain android.graphics.Path"
                            )
                        }
                    }
                canvas.restore()
            }

            is M0_2.c_2 -> {
                // When k_2.e rejects painter.b(), the shape is copied into a fresh path from W.a()
                // and drawn translated; otherwise it is drawn directly as a rounded rect.
                if (!k_2.e(painter.b())) {
                    val path = W.a()
                    path.l(painter.b())
                    canvas.save()
                    canvas.translate(startX, centerY - painter.b().d() / 2)
                    when (path) {
                        is Q_2 -> canvas.drawPath(path.v(), paint)
                        else -> throw UnsupportedOperationException(
                            "Unable to obtain android.graphics.Path"
                        )
                    }
                    canvas.restore()
                } else {
                    // Reads the upper 32 bits of painter.b().h() as float bits; e.g. an upper half
                    // of 0x40800000 gives 4.0, which is used for both corner radii.
                    val circleRadius = Float.fromBits(
                        (painter.b().h() shr 32).toInt()
                    )
                    // sign decides which side the far edge falls on: startX 100, width 30 and sign
                    // -1 give a right coordinate of 70.
                    canvas.drawRoundRect(
                        startX,
                        centerY - painter.b().d() / 2,
                        startX + sign * painter.b().j(),
                        centerY + painter.b().d() / 2,
                        circleRadius,
                        circleRadius,
                        paint
                    )
                }
            }

            is M0_2.b_2 -> {
                // The rect reaches half the height difference above and below centerY, and its
                // width is the difference of painter.b().j() and painter.b().i(), scaled by sign.
                canvas.drawRect(
                    startX,
                    centerY - (painter.b().e() - painter.b().l()) / 2,
                    startX + sign * (painter.b().j() - painter.b().i()),
                    centerY + (painter.b().e() - painter.b().l()) / 2,
                    paint
                )
            }
        }
    }

    /**
     * Each branch saves only the paint fields it changes and restores them after block; a brush
     * that is neither null, f1_2 nor a1_2 matches no branch, so block does not run.
     */
    private fun applyBrushToPaint(
        paint: Paint,
        brush: h0_2?,
        alpha: Float,
        size: Long,
        block: () -> Unit
    ) {
        // A NaN alpha leaves the paint's alpha alone; otherwise round(alpha * 255) is used, so 0.5
        // gives 127.5, which rounds to even as 128.
        if (brush == null) {
            val oldAlpha = if (!alpha.isNaN()) {
                val oldAlpha = paint.alpha
                paint.alpha = round(alpha * 255.0f).toInt()
                oldAlpha
            } else {
                null
            }
            block()
            if (oldAlpha != null) paint.alpha = oldAlpha

        } else if (brush is f1_2) {
            val oldColor = paint.color
            val oldAlpha = if (!alpha.isNaN()) {
                val oldAlpha = paint.alpha
                paint.alpha = round(alpha * 255.0f).toInt()
                oldAlpha
            } else {
                null
            }
            // Setting the color also replaces the paint's alpha with the color's own, so the
            // requested alpha has to be written again after it.
            paint.color = brush.b().k()
            if (oldAlpha != null) paint.alpha = round(alpha * 255.0f).toInt()
            block()
            paint.color = oldColor
            if (oldAlpha != null) paint.alpha = oldAlpha

        } else if (brush is a1_2) {
            val oldShader = paint.shader
            val oldAlpha = if (!alpha.isNaN()) {
                val oldAlpha = paint.alpha
                paint.alpha = round(alpha * 255.0f).toInt()
                oldAlpha
            } else {
                null
            }
            // The shader is built for the given size; the previous shader, which may be null, is
            // put back once block returns.
            paint.shader = (brush as a1_2).b(size)
            block()
            paint.shader = oldShader
            if (oldAlpha != null) paint.alpha = oldAlpha
        }
    }

    private fun applyStrokeStyle(paint: Paint, style: DrawStyle) {
        // Only Fill and Stroke are handled, so any other DrawStyle leaves the paint as it was. A
        // stroke with no path effect writes null, which clears an effect left from earlier.
        if (style == Fill) {
            paint.style = Paint.Style.FILL
        } else if (style is Stroke) {
            paint.style = Paint.Style.STROKE
            style.let {
                paint.strokeWidth = it.f()
                paint.strokeMiter = it.d()
                paint.strokeCap = StrokeCapJoin.toCap(it.b())
                paint.strokeJoin = StrokeCapJoin.toJoin(it.c())
                paint.pathEffect = it.e()?.b()
            }
        }
    }
}
