package coral.ui

/**
 * Where the selected segment sits: x is its position in the root and width its measured width,
 * both in pixels.
 */
data class PositionedItem(
    val x: Int,
    val width: Int,
)
