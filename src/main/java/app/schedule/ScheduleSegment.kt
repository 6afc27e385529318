package app.schedule

import app.datetime.isDayAfter
import app.datetime.isDayBefore
import app.device.settings.PowerSwitch
import heatpump.model.LocalDayOfWeekTime
import kotlinx.datetime.LocalTime

/**
 * Represents a schedule segment for UI rendering and interaction.
 */
data class ScheduleSegment(
    /** Position in the day's schedule (0-based, used for before/after lookups) */
    val indexInDay: Int,
    /** Start time with its day of week */
    val startTime: LocalDayOfWeekTime,
    /** End time with its day of week (may cross midnight) */
    val endTime: LocalDayOfWeekTime,
    /** The start time of the last slot on the previous day, used for 24-hour boundary validation. */
    val previousDayLastStartTime: LocalDayOfWeekTime,
    /** The start time of the first slot on the next day, used for 24-hour boundary validation. */
    val nextDayFirstStartTime: LocalDayOfWeekTime,
    /** Whether this is the last slot of its day (determines crosses-midnight behavior) */
    val isLastInDay: Boolean,
    val heatSetPointInCelsius: Double?,
    val coolSetPointInCelsius: Double?,
    val zoneState: PowerSwitch
) {
    /**
     * True for index 0, and for index 1 unless it starts exactly at 00:00;
     * computeSelectionValidity then checks the gap to the previous day's last start.
     */
    fun startsOnPreviousDay(): Boolean {
        // the first slot of the day, or
        // a segment where the slot does not start at the beginning of the day
        return indexInDay == 0 || (indexInDay == 1 && startTime.time != LocalTime(0, 0))
    }

    /**
     * True only for the day's last segment whose end falls on the day after its start.
     */
    fun isEndingMidnight(): Boolean = isLastInDay && endTime.dayOfWeek.isDayAfter(startTime.dayOfWeek)

    /**
     * Index 0 whose start day precedes its end day.
     */
    val isFirstSegmentEmpty: Boolean get() = indexInDay == 0 && startTime.dayOfWeek.isDayBefore(endTime.dayOfWeek)
}
