package uk

/**
 * A range of readings a register is expected to show, from min to max inclusive.
 */
data class ExpectedReadingRange(
    val min: Int,
    val max: Int,
) {
    operator fun contains(value: Int): Boolean = value in min..max
}
