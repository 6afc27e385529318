package app.devicemanagement

import app.resources.R

/**
 * The design-system icons the device management screens draw, by the names those screens use.
 */
object CoralIcon {
    val ArrowRotateCounterClockwise: Int = R.drawable.coral_icon_arrow_rotate_counter_clockwise
}
