/*
 * Holds the six colors used to draw a schedule segment and its action label, and passes each one
 * to the SegmentColors base so code typed against the base reads the same values.
 */
package heatpump.schedule.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Immutable promises Compose that these vals never change after construction, so composables that
 * receive an equal instance can skip recomposing.
 */
@Immutable
internal data class CommonSegmentColors(
    override val startColor: Color,
    override val endColor: Color,
    override val borderColor: Color,
    override val actionLabelBackgroundColor: Color,
    override val actionLabelTextColor: Color,
    override val scheduleSegmentTextColor: Color
) : SegmentColors(
    startColor = startColor,
    endColor = endColor,
    borderColor = borderColor,
    actionLabelBackgroundColor = actionLabelBackgroundColor,
    actionLabelTextColor = actionLabelTextColor,
    scheduleSegmentTextColor = scheduleSegmentTextColor
)
