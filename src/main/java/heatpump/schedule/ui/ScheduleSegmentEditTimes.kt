package heatpump.schedule.ui

import androidx.compose.runtime.Composable
import app.device.settings.PowerSwitch
import app.schedule.ScheduleSegment
import heatpump.model.LocalDayOfWeekTime

// The segment's times and state as the segment editor reads them.

/** Whether the segment switches its zone on or off. */
internal val ScheduleSegment.operation: PowerSwitch get() = zoneState

/** The start that is valid inside the schedule grid. */
internal fun ScheduleSegment.startDateTime(): LocalDayOfWeekTime = segmentStartDateTime(this)

/** The end that is valid inside the schedule grid. */
internal fun ScheduleSegment.segmentEndDateTime(): LocalDayOfWeekTime = segmentEndDateTime(this)

/** The start as shown in the schedule grid. */
@Composable
internal fun ScheduleSegment.formattedStartTime(): String = formattedStartTime(this)

/** The end as shown in the schedule grid. */
@Composable
internal fun ScheduleSegment.formattedEndTime(): String = formattedEndTime(this)
