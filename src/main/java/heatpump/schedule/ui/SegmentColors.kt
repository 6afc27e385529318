package heatpump.schedule.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours a schedule segment is drawn with: its gradient, border, action label and text.
 */
@Immutable
sealed class SegmentColors(
    open val startColor: Color,
    open val endColor: Color,
    open val borderColor: Color,
    open val actionLabelBackgroundColor: Color,
    open val actionLabelTextColor: Color,
    open val scheduleSegmentTextColor: Color
)
