/*
 * Holds a countdown as hours, minutes and seconds and renders it as text: zero-padded seconds
 * under one minute, otherwise hours and minutes.
 */
package heatpump.domain

import kotlinx.serialization.Serializable

@Serializable
data class RemainingTime(val hours: Int, val minutes: Int, val seconds: Int) {
    /**
     * Any positive component counts, so isZero is true only when no component is positive.
     */
    private val isPositive: Boolean get() = hours > 0 || minutes > 0 || seconds > 0

    private fun formatSeconds(secondsFormat: String): String {
        return "${seconds.toString().padStart(2, '0')} $secondsFormat"
    }

    fun toDisplayString(): String =
        if (isUnderOneMinute) formatSeconds("seconds") else
            "$hours hours $minutes minutes"

    fun format(
        hourAbbreviation: String,
        minutesAbbreviation: String,
        secondsAbbreviation: String
    ): String {
        // For example, (1, 5, 30) with "h", "m" and "s" gives "01h 05m"; seconds are dropped once
        // a minute or more remains.
        return if (isUnderOneMinute) formatSeconds(secondsAbbreviation)
        else
            "${this.hours.toString().padStart(2, '0')}$hourAbbreviation" +
                    " ${this.minutes.toString().padStart(2, '0')}$minutesAbbreviation"
    }

    val isUnderOneMinute get() = hours == 0 && minutes == 0 && seconds <= 59
    val isZero get() = !isPositive

    companion object {
        val zero = RemainingTime(0, 0, 0)
    }
}
