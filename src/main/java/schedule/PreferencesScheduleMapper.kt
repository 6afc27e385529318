package schedule

import app.fentania.FentaNiaPreferencesSchedule

/**
 * Picks, from a device's weekly charge schedules, the one that applies now.
 */
interface PreferencesScheduleMapper {
    /**
     * The schedule for today's day of the week, else the one set for every day (no day of the
     * week); null when neither is in [schedules].
     */
    fun map(schedules: List<FentaNiaPreferencesSchedule>): FentaNiaPreferencesSchedule?
}
