/*
 * Pairs background and text colors for a day button's highlighted and plain states.
 */
package heatpump.schedule.ui

import androidx.compose.ui.graphics.Color

data class DayCircleButtonColors(
    val highlightedBackgroundColor: Color,
    val nonHighlightedBackgroundColor: Color,
    val highlightedTextColor: Color,
    val nonHighlightedTextColor: Color
)
