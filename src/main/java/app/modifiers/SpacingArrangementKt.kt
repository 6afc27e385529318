package app.modifiers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Vertical arrangement that keeps `space` between items but shrinks gaps near the end, so no item
 * overflows and the last item always ends flush with the container.
 */
fun spacedBy(space: Dp): Arrangement.Vertical = object : Arrangement.Vertical {

    override val spacing = space

    // Example: totalSize 100, sizes [30, 30, 30], 10px spacing gives positions 0, 40, 70; the
    // final gap shrinks from 10 to 0.
    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        if (sizes.isEmpty()) return
        val spacingPx = space.roundToPx() // user-defined space, in pixels
        var widthWithoutPaddings = 0 // start position of the next item
        // try to preliminary place items with provided spacing
        for ((index, size) in sizes.withIndex()) {
            // the last item should be placed so that its end is aligned with
            // the end of the list
            if (index == sizes.lastIndex) {
                outPositions[index] = totalSize - size
            } else {
                // never start an item so late that it would overflow the end
                val itemSize = minOf(widthWithoutPaddings, totalSize - size)
                outPositions[index] = itemSize
            }

            // padding for this particular item
            val spaceItem = minOf(
                spacingPx, // spacing, reduced if there is not enough room left
                totalSize - outPositions[index] - size,
            )

            // the next item should be placed at the end of the previous one + its size + custom
            // spacing
            widthWithoutPaddings = outPositions[index] + size + spaceItem
        }
    }
}
