package app.draw

import android.graphics.Paint

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

object StrokeCapJoin {
    /**
     * Cap values that match none of the known ones fall back to BUTT.
     */
    fun toCap(cap: Int): Paint.Cap {
        return when {
            StrokeCap.e(cap, StrokeCap.a.a()) -> Paint.Cap.BUTT
            StrokeCap.e(cap, StrokeCap.a.b()) -> Paint.Cap.ROUND
            StrokeCap.e(cap, StrokeCap.a.c()) -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }

    /**
     * Join values that match none of the known ones fall back to MITER.
     */
    fun toJoin(join: Int): Paint.Join = when {
        StrokeJoin.e(join, StrokeJoin.a.b()) -> Paint.Join.MITER
        StrokeJoin.e(join, StrokeJoin.a.c()) -> Paint.Join.ROUND
        StrokeJoin.e(join, StrokeJoin.a.a()) -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }
}
