package app.ui.actionrow

/**
 * Where the selected toggle item sits: start is its x position in the root, end its width.
 */
data class ItemPlacement(
    val start: Int,
    val end: Int,
)
