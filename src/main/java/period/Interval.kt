package period

import kotlinx.serialization.Serializable

/**
 * A span between two points, kept as its two ends so that it can be stored with the class that
 * holds it.
 */
@Serializable
data class Interval<T : Comparable<T>>(
    val start: T,
    val end: T,
) {
    operator fun contains(value: T): Boolean = value >= start && value <= end
}
