package app.math

/** [value] rounded to the nearest multiple of [base], as [Double.roundToMultiple]. */
fun roundToMultiple(value: Double, base: Double): Double = value.roundToMultiple(base)
