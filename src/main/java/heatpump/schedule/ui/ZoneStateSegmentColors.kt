package heatpump.schedule.ui

import androidx.compose.ui.graphics.Color

/** Segment colours that differ between the segments that switch the zone off and on. */
internal typealias ZoneStateSegmentColors = WaterSegmentColors

internal val ZoneStateSegmentColors.offHighlightColour: Color get() = actionOffStartColor
internal val ZoneStateSegmentColors.offBlockColour: Color get() = actionOffEndColor
internal val ZoneStateSegmentColors.onHighlightColour: Color get() = startColor
internal val ZoneStateSegmentColors.onBlockColour: Color get() = actionOnEndColor
internal val ZoneStateSegmentColors.offLabelColour: Color get() = actionOffLabelBackgroundColor
