package renvalix

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.datetime.isToday
import app.datetime.isTomorrow
import datetimeformat.DateFormatOptions
import datetimeformat.FormatLocale
import datetimeformat.formatLocalDate
import datetimeformat.formatLocalTime
import datetimeformat.toJavaLocale
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlin.time.Duration

@Composable
internal fun formatDuration(duration: Duration): String {
    return duration.toComponents { hours, minutes, _, _ ->
        val hoursLabel = pluralStringResource(
            RenvaLixPlurals.TimeDurationHours,
            hours.toInt(),
            hours
        )
        val minutesLabel = pluralStringResource(
            RenvaLixPlurals.DurationMinutes,
            minutes,
            minutes
        )
        if (minutes > 0) {
            "$hoursLabel $minutesLabel"
        } else {
            hoursLabel
        }
    }
}

@Composable
internal fun getDay(
    dateTime: LocalDateTime,
    timeZone: TimeZone,
) = when {
    dateTime.isToday(timeZone) -> stringResource(RenvaLixStrings.Today)
        .lowercase(FormatLocale.Device.toJavaLocale())

    dateTime.isTomorrow(timeZone) -> stringResource(RenvaLixStrings.Tomorrow)
        .lowercase(FormatLocale.Device.toJavaLocale())

    else -> formatLocalDate(dateTime.date, DateFormatOptions.DateStyle.Short)
}

@Composable
internal fun getPeriod(
    start: LocalDateTime,
    end: LocalDateTime,
): String {
    return stringResource(
        RenvaLixStrings.TimeRange,
        formatLocalTime(start.time, DateFormatOptions.DateStyle.Short),
        formatLocalTime(end.time, DateFormatOptions.DateStyle.Short)
    )
}

/**
 * The start-to-end times of a session that starts at this date-time and ends at [end].
 */
@Composable
fun LocalDateTime.period(end: LocalDateTime): String = getPeriod(this, end)

/**
 * The day a session starts on (today, tomorrow or its short date), as the finished card names it.
 */
@Composable
internal fun StartDateTime(start: LocalDateTime, timeZone: TimeZone): String = getDay(start, timeZone)

/**
 * The start-to-end times of a session, as the finished card shows them.
 */
@Composable
internal fun EndDateTime(start: LocalDateTime, end: LocalDateTime): String = getPeriod(start, end)
