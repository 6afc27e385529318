/*
 * Extends the shared segment palette with four extra colors: start and end shades for off actions,
 * an end shade for on actions, and a background for the off label. The six shared colors are
 * forwarded to SegmentColors.
 */
package heatpump.schedule.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Only the six overridden colors reach the base. The four extras exist only on this type, so code
 * must hold a WaterSegmentColors to read them.
 */
@Immutable
internal data class WaterSegmentColors(
    override val startColor: Color,
    override val endColor: Color,
    override val borderColor: Color,
    override val actionLabelBackgroundColor: Color,
    override val actionLabelTextColor: Color,
    override val scheduleSegmentTextColor: Color,
    val actionOffLabelBackgroundColor: Color,
    val actionOffEndColor: Color,
    val actionOnEndColor: Color,
    val actionOffStartColor: Color
) : SegmentColors(
    startColor = startColor,
    endColor = endColor,
    borderColor = borderColor,
    actionLabelBackgroundColor = actionLabelBackgroundColor,
    actionLabelTextColor = actionLabelTextColor,
    scheduleSegmentTextColor = scheduleSegmentTextColor
)
