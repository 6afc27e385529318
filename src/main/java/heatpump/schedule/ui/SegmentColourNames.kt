package heatpump.schedule.ui

import androidx.compose.ui.graphics.Color

/** The segment colours by the names the segment block reads them with. */
internal val SegmentColors.highlightColour: Color get() = startColor
internal val SegmentColors.blockColour: Color get() = endColor
internal val SegmentColors.borderColour: Color get() = borderColor
internal val SegmentColors.labelColour: Color get() = actionLabelBackgroundColor
internal val SegmentColors.labelContentColour: Color get() = actionLabelTextColor
internal val SegmentColors.textColour: Color get() = scheduleSegmentTextColor
