package app.heatpump.schedule.mapper

import app.fentania.FentaNiaPreferencesSchedule
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock

/**
 * Reads today's day of the week from [clock] in the device's time zone on every call.
 */
class ScheduleMapperImpl(private val clock: Clock) : PreferencesScheduleMapper {
    override fun map(schedules: List<FentaNiaPreferencesSchedule>): FentaNiaPreferencesSchedule? {
        val today = clock.now().toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek
        return schedules.firstOrNull { it.dayOfWeek == today }
            ?: schedules.firstOrNull { it.dayOfWeek == null }
    }
}
