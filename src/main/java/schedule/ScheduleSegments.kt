/*
 * Converts one weekday's schedule slots into timed segments and writes an edited segment back into
 * the schedule. Both functions start from the day's slots plus neighbouring slots from adjacent
 * days and normalise the edges. Each slot lasts until the next one starts. replaceSegment relies
 * on indexInDay values from the same normalised order.
 */
package schedule

import app.datetime.nextDayOfWeek
import app.datetime.previousDayOfWeek
import app.schedule.ScheduleSegment
import app.schedule.toSegmentSummary
import kotlinx.datetime.LocalTime
import kotlinx.datetime.DayOfWeek
import heatpump.model.LocalDayOfWeekTime
import heatpump.model.Schedule
import heatpump.model.SlotSetting

object ScheduleSegments {

    fun buildSegments(
        schedule: Schedule,
        dayOfWeek: DayOfWeek,
    ): List<ScheduleSegment> {
        // Both neighbouring days need at least one slot, because last() and first() below throw
        // NoSuchElementException on an empty list.
        val previousSegments = schedule.getSlotSettingsForDay(dayOfWeek.previousDayOfWeek())
        val nextSegments = schedule.getSlotSettingsForDay(dayOfWeek.nextDayOfWeek())

        val segmentWithNeighbours = schedule.getSlotSettingsWithNeighbors(dayOfWeek).toMutableList()

        // A leading slot carried over from another day is clamped to 00:00 on the weekday it
        // already carries, so the first segment begins at midnight.
        if (segmentWithNeighbours.first().startTime.dayOfWeek != dayOfWeek) {
            segmentWithNeighbours[0] = segmentWithNeighbours[0].copy(
                startTime = LocalDayOfWeekTime(
                    segmentWithNeighbours.first().startTime.dayOfWeek,
                    0,
                    0,
                ),
            )
        }

        if (segmentWithNeighbours.last().startTime.dayOfWeek != dayOfWeek) {
            // Move the last slot to the end of its day
            segmentWithNeighbours[segmentWithNeighbours.lastIndex] = segmentWithNeighbours.last().copy(
                startTime = LocalDayOfWeekTime(
                    segmentWithNeighbours.last().startTime.dayOfWeek,
                    LocalTime(hour = 23, minute = 59),
                ),
            )
        } else {
            // Add an artificial end segment to build the segments
            segmentWithNeighbours.add(
                SlotSetting(
                    LocalDayOfWeekTime(
                        segmentWithNeighbours.last().startTime.dayOfWeek,
                        LocalTime(hour = 23, minute = 59),
                    ),
                    segmentWithNeighbours.last().heatSetPointInCelsius,
                    segmentWithNeighbours.last().coolSetPointInCelsius,
                    segmentWithNeighbours.last().zoneState,
                ),
            )
        }

        // Pairs each entry with the next, so slot k runs from its own start to slot k+1's start
        // and n entries give n-1 segments. Example: 00:00, 06:00, 22:00 plus the 23:59 end entry
        // give 00:00 to 06:00, 06:00 to 22:00 and 22:00 to 23:59, and only the last of these has
        // isLastInDay set.
        val i = segmentWithNeighbours.withIndex().iterator()
        if (!i.hasNext()) {
            return emptyList()
        }

        val segments: MutableList<ScheduleSegment> = ArrayList()

        var current = i.next()

        while (i.hasNext()) {
            val startSegment = current
            current = i.next()

            val endSegment = current

            segments.add(
                ScheduleSegment(
                    indexInDay = startSegment.index,
                    startTime = startSegment.value.startTime,
                    endTime = endSegment.value.startTime,
                    previousDayLastStartTime = previousSegments.last().startTime,
                    nextDayFirstStartTime = nextSegments.first().startTime,
                    isLastInDay = endSegment.index == segmentWithNeighbours.lastIndex,
                    heatSetPointInCelsius = startSegment.value.heatSetPointInCelsius,
                    coolSetPointInCelsius = startSegment.value.coolSetPointInCelsius,
                    zoneState = startSegment.value.zoneState,
                ),
            )
        }

        return segments
    }

    fun replaceSegment(
        schedule: Schedule,
        dayOfWeek: DayOfWeek,
        changedSegment: ScheduleSegment,
    ): Schedule {
        // Normalises the list the same way as buildSegments so that indexInDay matches, except
        // that the leading slot moves to 00:00 of the requested day.
        var segmentWithNeighbours = schedule.getSlotSettingsWithNeighbors(dayOfWeek).toMutableList()

        if (segmentWithNeighbours.first().startTime.dayOfWeek != dayOfWeek) {
            segmentWithNeighbours[0] = segmentWithNeighbours[0].copy(
                startTime = LocalDayOfWeekTime(dayOfWeek, 0, 0),
            )
        }

        if (segmentWithNeighbours.last().startTime.dayOfWeek != dayOfWeek) {
            // Drop the last slot, it starts on another day
            segmentWithNeighbours = segmentWithNeighbours.dropLast(1).toMutableList()
        }

        // The following slot is made to start where the changed segment now ends. For the day's
        // last slot, getOrNull yields null and nothing shifts. Example: with slots 00:00, 06:00
        // and 22:00, ending slot 1 at 21:00 moves slot 2 to 21:00.
        val nextSlotSetting = segmentWithNeighbours.getOrNull(changedSegment.indexInDay + 1)?.copy(
            startTime = changedSegment.endTime,
        )

        // indexInDay must be inside the list, or this assignment throws IndexOutOfBoundsException.
        segmentWithNeighbours[changedSegment.indexInDay] = changedSegment.toSegmentSummary()

        nextSlotSetting?.let {
            segmentWithNeighbours[changedSegment.indexInDay + 1] = it
        }

        // When the second slot is moved to start at 00:00, the now empty first slot is dropped.
        if (changedSegment.indexInDay == 1 && changedSegment.startTime.time == LocalTime(0, 0)) {
            segmentWithNeighbours.removeAt(0)
        }

        // Keep at most six slots per day
        if (segmentWithNeighbours.size > 6) {
            segmentWithNeighbours.removeLast()
        }

        return schedule.withSlotSettings(dayOfWeek, segmentWithNeighbours)
    }
}
