package heatpump.schedule.ui

import androidx.compose.runtime.Composable
import app.schedule.ScheduleSegment

/** The segment's start as shown in the schedule grid. */
@Composable
internal fun startTimeLabel(scheduleSegment: ScheduleSegment): String = formattedStartTime(scheduleSegment)

/** The segment's end as shown in the schedule grid. */
@Composable
internal fun endTimeLabel(scheduleSegment: ScheduleSegment): String = formattedEndTime(scheduleSegment)
