/*
 * One schedule entry: an optional weekday, a time of day, an optional minimum and a required
 * maximum.
 */
package app.fentania

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime

public data class FentaNiaPreferencesSchedule(
    public final val dayOfWeek: DayOfWeek?,
    public final val time: LocalTime,
    public final val minValue: Double?,
    public final val maxValue: Double
)
