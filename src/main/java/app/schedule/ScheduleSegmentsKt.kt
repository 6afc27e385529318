@file:OptIn(ExperimentalTime::class)

package app.schedule

import app.schedule.ValidationResult.Invalid.InvalidReason
import heatpump.model.HeatPumpMode
import heatpump.model.LocalDayOfWeekTime
import heatpump.model.SlotSetting
import kotlin.math.abs
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toDuration
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atDate
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.until

// <editor-fold desc="Constants">
private val MINIMUM_SLOT_DURATION = 30.minutes
// </editor-fold>

// <editor-fold desc="Extension Functions">
fun ScheduleSegment.getSetPointForMode(selectedHeatPumpMode: HeatPumpMode.Selectable): Double? {
    return when (selectedHeatPumpMode) {
        HeatPumpMode.Heating -> heatSetPointInCelsius
        HeatPumpMode.Cooling -> coolSetPointInCelsius
    }
}

fun LocalDayOfWeekTime.toStartInstant(): Instant {
    val timeZone = TimeZone.currentSystemDefault()
    // use 'now', because it's not possible to set a schedule segment before now, and the validation requires we
    // compute the since and until segments for the segment being selected.  Thus, by definition: the segment being
    // selected must be in the current week, which can have "dates" before or after the date of now.
    val todaysDate = Clock.System.now().toLocalDateTime(timeZone).date
    val startTimeOnDate = this.time.atDate(todaysDate)
    return startTimeOnDate.toInstant(timeZone)
}

/**
 * Convert a ScheduleSegment to a SlotSetting for API calls.
 */
fun ScheduleSegment.toSegmentSummary(): SlotSetting =
    SlotSetting(
        startTime = startTime,
        heatSetPointInCelsius = heatSetPointInCelsius,
        coolSetPointInCelsius = coolSetPointInCelsius,
        zoneState = zoneState,
    )
// </editor-fold>

// <editor-fold desc="Functions">
/**
 * Compute the validity for a segment against the current segments of its day.
 */
internal fun ScheduleSegment.computeSelectionValidity(
    currentSegments: List<ScheduleSegment>
): ValidationResult {
    val startInstant = startTime.toStartInstant()
    val endInstant = endTime.toStartInstant()

    // a last segment of the day starting at midnight makes an 'Always On' schedule:
    // its start is corrected to 23:55 of the same day, unless the next day starts too soon after that
    val isAttemptingAlwaysOnSchedule = isLastInDay && startTime.time == LocalTime(0, 0)
    // Returns early, so none of the checks below apply to a last segment starting at midnight.
    if (isAttemptingAlwaysOnSchedule) {
        val segmentStartInstant = startTime.copy(time = LocalTime(23, 55))
            .toStartInstant()
        // True rejects the segment: a next-day first start of 00:20 is 25 minutes after 23:55,
        // under 29; 00:30 gives 35 and the start is corrected.
        val validModificationForAlwaysOnExists = isNextDayStartSoon(segmentStartInstant, nextDayFirstStartTime)
        return if (validModificationForAlwaysOnExists) {
            ValidationResult.Invalid(InvalidReason.MinimumAllowedDuration)
        } else {
            ValidationResult.ValidWithCorrectedTime(
                startTime = startTime.copy(
                    time = LocalTime(23, 55),
                ),
                endTime = endTime,
            )
        }
    }

    return when {
        startTime.time > endTime.time -> {
            ValidationResult.Invalid(InvalidReason.StartIsAfterEndError)
        }
        // The previous day's last start is moved back one day; a 23:50 start before a 00:10 start
        // is 20 minutes, under 30, so it is rejected.
        startsOnPreviousDay() &&
            abs(
                startInstant.until(
                    previousDayLastStartTime.toStartInstant().minus(1.days),
                    DateTimeUnit.MINUTE,
                    TimeZone.currentSystemDefault(),
                )
            ).toDuration(DurationUnit.MINUTES) < MINIMUM_SLOT_DURATION -> {
            ValidationResult.Invalid(InvalidReason.MinimumAllowedDuration)
        }
        isLastInDay && isNextDayStartSoon(startInstant, nextDayFirstStartTime) -> {
            ValidationResult.Invalid(InvalidReason.MinimumAllowedDuration)
        }
        // Non-last segments must span at least 30 minutes; the last segment is checked against the
        // next day instead.
        abs(startInstant.until(endInstant, DateTimeUnit.MINUTE, TimeZone.currentSystemDefault()))
            .toDuration(DurationUnit.MINUTES) < MINIMUM_SLOT_DURATION && !isLastInDay -> {
            ValidationResult.Invalid(InvalidReason.MinimumAllowedDuration)
        }
        /// verify segment does not stomp the previous segment of the same day
        currentSegments.getOrNull(indexInDay - 1)?.startTime?.dayOfWeek == startTime.dayOfWeek &&
            currentSegments.getOrNull(indexInDay - 1)?.startTime?.toStartInstant()?.plus(MINIMUM_SLOT_DURATION)
                ?.let { startTime.toStartInstant() < it } == true -> {
            // Reports the earliest allowed start, which is the previous segment's start plus 30
            // minutes; checked only when that segment is on the same day.
            ValidationResult.Invalid(
                InvalidReason.StartTimeBeyondBounds(
                    currentSegments.getOrNull(
                        indexInDay - 1
                    )?.startTime?.toStartInstant()?.plus(MINIMUM_SLOT_DURATION)
                        ?.toLocalDateTime(TimeZone.currentSystemDefault())?.time!!,
                ),
            )
        }
        /// verify segment does not stomp the next segment
        currentSegments.getOrNull(indexInDay + 1)?.isLastInDay == true &&
            isNextDayStartSoon(endInstant, nextDayFirstStartTime) -> {
            // When the following segment is the day's last, this end must lie at least 29 minutes
            // from the next day's first start.
            ValidationResult.Invalid(InvalidReason.MinimumAllowedDuration)
        }
        currentSegments.getOrNull(
            index = indexInDay + 1
        )?.let { nextSegmentAfterThis ->
            !nextSegmentAfterThis.isLastInDay &&
                endTime.toStartInstant() > nextSegmentAfterThis.endTime.toStartInstant()
                    .minus(MINIMUM_SLOT_DURATION)
        } == true -> {
            // Reports the latest allowed end, 30 minutes before the following segment's end.
            ValidationResult.Invalid(
                InvalidReason.EndTimeBeyondBounds(
                    currentSegments.getOrNull(
                        indexInDay + 1
                    )?.endTime?.toStartInstant()?.minus(MINIMUM_SLOT_DURATION)
                        ?.toLocalDateTime(TimeZone.currentSystemDefault())?.time!!,
                ),
            )
        }
        else -> {
            ValidationResult.Valid
        }
    }
}

/**
 * The gap is absolute and counted in whole minutes; under 29 counts as soon, so a 29-minute gap
 * passes while other checks need 30.
 */
private fun isNextDayStartSoon(startTimeInstant: Instant, nextDayFirstStartTime: LocalDayOfWeekTime) =
    (nextDayFirstStartTime.toStartInstant())
        .let {
            abs(
                startTimeInstant.until(
                    it.plus(1.days),
                    DateTimeUnit.MINUTE,
                    TimeZone.currentSystemDefault(),
                )
            ).toDuration(DurationUnit.MINUTES)
        } < (MINIMUM_SLOT_DURATION - 1.minutes)
// </editor-fold>
