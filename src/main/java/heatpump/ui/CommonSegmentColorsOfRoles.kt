package heatpump.ui

import heatpump.schedule.ui.CommonSegmentColors
import androidx.compose.ui.graphics.Color

/**
 * Segment colours by role: a flat [backgroundColor] fill inside [borderColor], the action label in
 * [heading] with [subheading] text, and the segment's text in [temperatureTextColor]. The shared
 * segment drawing has that one text colour, so [textColor] is not drawn.
 */
internal fun CommonSegmentColors(
    borderColor: Color,
    backgroundColor: Color,
    textColor: Color,
    heading: Color,
    subheading: Color,
    temperatureTextColor: Color,
): CommonSegmentColors = CommonSegmentColors(
    startColor = backgroundColor,
    endColor = backgroundColor,
    borderColor = borderColor,
    actionLabelBackgroundColor = heading,
    actionLabelTextColor = subheading,
    scheduleSegmentTextColor = temperatureTextColor,
)
