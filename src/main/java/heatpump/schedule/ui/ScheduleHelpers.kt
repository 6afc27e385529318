/*
 * Turns a ScheduleSegment into the start and end times shown in the schedule grid. A segment whose
 * first slot is empty borrows the previous day's last start time. A segment ending at midnight
 * borrows the next day's first start time. The formatting functions append the short localized
 * weekday in parentheses when the shown time falls on that neighboring day.
 */
package heatpump.schedule.ui

import androidx.compose.runtime.Composable
import app.schedule.ScheduleSegment
import datetimeformat.DateFormatOptions
import datetimeformat.format
import heatpump.model.LocalDayOfWeekTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaDayOfWeek
import java.time.format.TextStyle
import java.util.Locale

// retrieve the correct end time which is valid inside the schedule grid
@Composable
fun formattedEndTime(scheduleSegment: ScheduleSegment): String {
    // Example: a segment ending Monday 23:59 that is not ending at midnight keeps Monday 23:59
    // here, then is displayed as 00:00 below.
    val endTime = segmentEndDateTime(scheduleSegment = scheduleSegment)
    // 23:59 is shown as midnight
    val displayedEndTime =
        if (endTime.time == LocalTime(23, 59))
            LocalTime(0, 0)
        else
            endTime.time

    return buildString {
        // LocalTime prints as HH:mm here, e.g. "07:30", because segmentEndDateTime builds it from
        // hour and minute only.
        append(displayedEndTime)
        // The weekday label always comes from nextDayFirstStartTime, even when 00:00 came from the
        // 23:59 substitution. The suffix keeps a trailing space.
        if (displayedEndTime == LocalTime(0, 0) || scheduleSegment.isEndingMidnight()) {
            append(
                " (${
                    scheduleSegment.nextDayFirstStartTime.dayOfWeek.toJavaDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault())
                }) ",
            )
        }
    }
}


//retrieve the correct start time which is valid inside the schedule grid
@Composable
fun formattedStartTime(scheduleSegment: ScheduleSegment): String {
    return buildString {
        append(
            segmentStartDateTime(scheduleSegment = scheduleSegment).time.format(
                format = DateFormatOptions.CustomPattern("HH:mm"),
            ),
        )
        // Suffix is added only when the start was borrowed from the previous day, e.g. "22:00
        // (Sun) ".
        if (scheduleSegment.isFirstSegmentEmpty) {
            append(
                " (${
                    scheduleSegment.previousDayLastStartTime.dayOfWeek.toJavaDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault())
                }) ",
            )
        }
    }
}

fun segmentEndDateTime(
    scheduleSegment: ScheduleSegment,
): LocalDayOfWeekTime {
    // Both branches keep only hour and minute, so any seconds in the source times are dropped.
    return if (scheduleSegment.isEndingMidnight()) {
        LocalDayOfWeekTime(
            dayOfWeek = scheduleSegment.nextDayFirstStartTime.dayOfWeek,
            time = LocalTime(
                hour = scheduleSegment.nextDayFirstStartTime.hour,
                minute = scheduleSegment.nextDayFirstStartTime.minute,
            ),
        )
    } else {
        LocalDayOfWeekTime(
            dayOfWeek = scheduleSegment.endTime.dayOfWeek,
            time = LocalTime(
                hour = scheduleSegment.endTime.hour,
                minute = scheduleSegment.endTime.minute,
            ),
        )
    }
}

/**
 * Mirrors segmentEndDateTime: isFirstSegmentEmpty switches the start to previousDayLastStartTime,
 * truncated to hour and minute.
 */
fun segmentStartDateTime(scheduleSegment: ScheduleSegment): LocalDayOfWeekTime =
    if (scheduleSegment.isFirstSegmentEmpty) {
        LocalDayOfWeekTime(
            dayOfWeek = scheduleSegment.previousDayLastStartTime.dayOfWeek,
            time = LocalTime(
                hour = scheduleSegment.previousDayLastStartTime.hour,
                minute = scheduleSegment.previousDayLastStartTime.minute,
            ),
        )
    } else {
        LocalDayOfWeekTime(
            dayOfWeek = scheduleSegment.startTime.dayOfWeek,
            time = LocalTime(
                hour = scheduleSegment.startTime.hour,
                minute = scheduleSegment.startTime.minute,
            ),
        )
    }
