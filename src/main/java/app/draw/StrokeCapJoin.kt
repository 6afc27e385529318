package app.draw

import android.graphics.Paint

import e1.g1_2
import e1.h1_2

object StrokeCapJoin {
    /**
     * Cap values that match none of the known ones fall back to BUTT.
     */
    fun toCap(cap: Int): Paint.Cap {
        return when {
            g1_2.e(cap, g1_2.a.a()) -> Paint.Cap.BUTT
            g1_2.e(cap, g1_2.a.b()) -> Paint.Cap.ROUND
            g1_2.e(cap, g1_2.a.c()) -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }

    /**
     * Join values that match none of the known ones fall back to MITER.
     */
    fun toJoin(join: Int): Paint.Join = when {
        h1_2.e(join, h1_2.a.b()) -> Paint.Join.MITER
        h1_2.e(join, h1_2.a.c()) -> Paint.Join.ROUND
        h1_2.e(join, h1_2.a.a()) -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }
}
