/*
 * Pairs a day of week with a local time as one serializable value, with hour and minute read
 * through from that time.
 */
package heatpump.model

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.heatpump.model.LocalDayOfWeekTime")
data class LocalDayOfWeekTime(val dayOfWeek: DayOfWeek, val time: LocalTime) {
    /**
     * Builds the LocalTime from its parts, with second and nanosecond defaulting to 0; LocalTime
     * throws on out-of-range parts.
     */
    constructor(dayOfWeek: DayOfWeek, hour: Int, minute: Int, second: Int = 0, nanosecond: Int = 0) : this(
        dayOfWeek,
        LocalTime(hour, minute, second, nanosecond)
    )

    val hour: Int
        get() = time.hour
    val minute: Int
        get() = time.minute
}
