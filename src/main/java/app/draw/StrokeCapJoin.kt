/*
 * Maps Compose stroke caps and joins to their android Paint equivalents. Any cap or join that
 * matches none of the known values falls back to BUTT or MITER.
 */
package app.draw

import android.graphics.Paint

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

object StrokeCapJoin {
    fun toCap(cap: StrokeCap): Paint.Cap {
        return when {
            cap == StrokeCap.Butt -> Paint.Cap.BUTT
            cap == StrokeCap.Round -> Paint.Cap.ROUND
            cap == StrokeCap.Square -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }

    fun toJoin(join: StrokeJoin): Paint.Join = when {
        join == StrokeJoin.Miter -> Paint.Join.MITER
        join == StrokeJoin.Round -> Paint.Join.ROUND
        join == StrokeJoin.Bevel -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }
}
