/*
 * Null-to-zero fallback, rounding to the nearest multiple of base, and degree-to-radian
 * conversion.
 */
package app.math

import kotlin.math.PI

fun Double?.orZero(): Double =
    if (this != null) {
        this
    } else {
        0.0
    }

fun Double.roundToMultiple(
    base: Double
) = base * Math.rint(this.div(base))

fun Double.toRadians() = this.times(other = PI).div(other = 180.0)
