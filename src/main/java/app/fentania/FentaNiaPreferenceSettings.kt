/*
 * Holds the bounds and step sizes for a value and for a time of day, and returns them as an
 * integer range, an integer step, a time range and a period in minutes.
 */
package app.fentania

import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.LocalTime

public data class FentaNiaPreferenceSettings(
    private val timeFrom: LocalTime?,
    private val timeTo: LocalTime?,
    private val timeStep: Int,
    private val min: Double,
    private val max: Double,
    private val step: Double
) {
    public fun getValueRange(): IntRange {
        // toInt truncates toward zero, so min 10.7 and max 25.9 give the range 10..25.
        return IntRange(this.min.toInt(), this.max.toInt())
    }

    public fun getStepSize(): Int {
        // A step below 1, such as 0.5, truncates to 0 and is raised to 1, so callers never get a
        // zero or negative step.
        return this.step.toInt().coerceAtLeast(1)
    }

    // Missing bounds fall back to the whole day, 00:00 to 23:59.
    public fun getTimeRange(): ClosedRange<LocalTime> {
        val from: LocalTime = this.timeFrom ?: LocalTime(0, 0)
        val to: LocalTime = this.timeTo ?: LocalTime(23, 59)

        return from..to
    }

    public fun getTimeStepDuration(): DateTimePeriod {
        return DateTimePeriod(minutes = this.timeStep)
    }
}
