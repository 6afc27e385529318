/*
 * Shared timing durations, including a negative one, plus the hour and minute choices for a boost
 * picker and a default picker selection for each zone. The hour list and the minute list can be
 * built independently, but minutesForHour narrows the minutes once an hour is picked.
 */
package heatpump

import heatpump.model.HeatpumpBoostPickerData
import heatpump.model.HourMinute
import kotlin.time.Duration.Companion.seconds

object GalroLor {
    val fifteenSeconds = 15.seconds
    val oneAndHalfSeconds = 1.5.seconds
    val fiveSeconds = 5.seconds
    val oneSecond = 1.seconds
    val minusOneSecond = (-1).seconds

    private val hourRange = 0..12
    /**
     * Stepping 0..45 by 15 yields 0, 15, 30 and 45, so minutes are offered in quarter-hour steps.
     */
    private val minuteRange = 0..45 step 15
    private val zeroRange = 0..0

    val hourValues = hourRange.toList()
    val minuteValues = minuteRange.toList()

    // At hour 12 only zero minutes can be picked
    fun minutesForHour(hour: Int): List<Int> =
        if (hour == 12) zeroRange.toList() else minuteRange.toList()

    /**
     * Both zone defaults start at HourMinute(2, 0); only the numeric value differs (21.0 here,
     * 50.0 for water).
     */
    object HeatingTarget {
        val target = HeatpumpBoostPickerData(HourMinute(2, 0), 21.0)
        private val hourValues = (0..12).toList()
    }

    object WaterTarget {
        val target = HeatpumpBoostPickerData(HourMinute(2, 0), 50.0)
        private val startTime = HourMinute(2, 0)
    }
}
