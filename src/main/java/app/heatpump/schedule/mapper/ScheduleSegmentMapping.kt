package app.heatpump.schedule.mapper

import app.schedule.ScheduleSegment
import heatpump.model.Schedule
import kotlinx.datetime.DayOfWeek
import schedule.ScheduleSegments

/** The day's segments of [schedule] as the schedules screen shows them; see [ScheduleSegments.buildSegments]. */
fun buildSegments(schedule: Schedule, dayOfWeek: DayOfWeek): List<ScheduleSegment> =
    ScheduleSegments.buildSegments(schedule, dayOfWeek)

/** [schedule] with [changedSegment] written into [dayOfWeek]; see [ScheduleSegments.replaceSegment]. */
fun updateScheduleSegment(schedule: Schedule, dayOfWeek: DayOfWeek, changedSegment: ScheduleSegment): Schedule =
    ScheduleSegments.replaceSegment(schedule, dayOfWeek, changedSegment)
