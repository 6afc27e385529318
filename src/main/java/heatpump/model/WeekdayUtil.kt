package heatpump.model

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.isoDayNumber

/**
 * Positions of weekdays in a schedule's seven-character days mask, Monday first: Monday is 0 and
 * Sunday is 6.
 */
object WeekdayUtil {
    fun toIndex(day: DayOfWeek): Int = day.isoDayNumber - 1
}
