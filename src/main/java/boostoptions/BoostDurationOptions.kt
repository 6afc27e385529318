package boostoptions

import heatpump.GalroLor

/**
 * The hours and minutes the boost duration picker offers: 0 to 12 hours in quarter hours, with
 * no minutes at 12 hours.
 */
object BoostDurationOptions {
    fun hourOptions(): List<Int> = GalroLor.hourValues

    fun minuteOptions(): List<Int> = GalroLor.minuteValues

    fun minuteOptionsFor(hour: Int): List<Int> = GalroLor.minutesForHour(hour)
}
