package heatpump.ui

import heatpump.schedule.ui.DayCircleButtonColors
import androidx.compose.ui.graphics.Color

/**
 * Day circle colours by role: the shown day's circle in [activeColor] with [heading] text, the
 * other days in [inactiveColor] with [subheading] text.
 */
fun DayCircleButtonColors(
    activeColor: Color,
    inactiveColor: Color,
    heading: Color,
    subheading: Color,
): DayCircleButtonColors = DayCircleButtonColors(
    highlightedBackgroundColor = activeColor,
    nonHighlightedBackgroundColor = inactiveColor,
    highlightedTextColor = heading,
    nonHighlightedTextColor = subheading,
)
