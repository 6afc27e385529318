package heatpump.performance

/** Keeps the values that are not NaN and adds the index of each kept value to [lineXPositions]. */
fun List<Number>.filterNotNaN(lineXPositions: MutableList<Int>) = filterIndexed { index, it ->
    val isNan = it.toFloat().isNaN()
    if (!isNan) {
        // Appends without clearing, so the caller passes a fresh list for each series.
        lineXPositions.add(index)
    }
    !isNan
}

/** Returns the lower and upper bounds of the y axis for these values. */
fun List<Number>.computeYRange(): Pair<Float, Float> {
    val data = map { it.toFloat() }

    // An empty series still gets the range 0 to 1.
    return if (data.isEmpty()) {
        0f to 1f
    } else {
        val singlePositive = data.size == 1 && data.first() < 0f
        val isAllNegative = data.all { it < 0f }
        val isAllZero = data.distinct().size == 1

        // A single negative value, or several equal negative values, pins the top of the axis at
        // 1.
        val hasNegativeValues: Boolean = singlePositive || isAllNegative && isAllZero
        val hasPositiveValues = data.any { it >= 0 }

        val upperY: Float = when {
            hasNegativeValues -> 1f
            // Small positive data still spans at least 1, e.g. [0.2, 0.5] gives 0.2 to 1.
            hasPositiveValues -> data.max().coerceAtLeast(1f)
            else -> data.max()
        }

        val lowerY = run {
            val min = data.min()
            // The axis starts at 0 unless the minimum is negative or the values differ, e.g. [3]
            // gives 0 to 3 and [2, 5] gives 2 to 5.
            if (min < 0f || data.size > 1 && data.any { it != min }) min else 0f
        }
        (lowerY to upperY)
    }
}
