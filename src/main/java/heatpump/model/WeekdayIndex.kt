package heatpump.model

import kotlinx.datetime.DayOfWeek

/**
 * The day's position in a schedule's seven-character days mask, Monday first (see [WeekdayUtil]).
 */
fun DayOfWeek.weekdayIndex(): Int = WeekdayUtil.toIndex(this)
