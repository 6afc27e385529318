package app.datetime

import Ol.h_2
import dm.J_2
import dm.K_2
import dm.d_2
import dm.g_2
import dm.i_2
import dm.j_2
import dm.k_2
import dm.p_2
import dm.r_2
import dm.u_2
import dm.z_2

fun z_2.daysInMonth(timeZone: J_2): Int =
    K_2.d(z_2(this.t(), this.o(), 1, 0, 0), timeZone).run {
        val nextMonth = p_2.f(this, i_2.b(months = 1), timeZone)
        r_2.a(this, nextMonth, timeZone)
    }

fun z_2.isToday(timeZone: J_2): Boolean =
    this.e() == dm.a_2.a(Ol.a_2.a_3, timeZone)

fun z_2.isTomorrow(timeZone: J_2): Boolean =
    this.e() == u_2.c(dm.a_2.a(Ol.a_2.a_3, timeZone), d_2(days = 1))

/**
 * Returns consecutive pairs of [h_2]s from the start up to [other], each pair one [step] apart.
 *
 * A pair is only included if its end does not go past [other]; if the start is after [other], the list is empty.
 *
 * @param other The end of the range.
 * @param step The unit of time to step by.
 * @param timeZone The time zone used to add the steps.
 */
fun h_2.rangeBySteps(
    other: h_2,
    step: j_2,
    timeZone: J_2
): List<Pair<h_2, h_2>> {
    // The loop stops only once current passes other, so each step must move current forward.
    return buildList {
        var current = this@rangeBySteps
        while (current <= other) {
            // Steps are added in timeZone, so each pair's length can vary with the zone's rules.
            val next = p_2.c(current, 1, step, timeZone)
            // A last step that overshoots other is dropped: a start of 0, an end of 10 and a step
            // of 4 give (0,4) and (4,8), and not (8,12).
            if (next <= other) {
                add(current to next)
            }
            current = next
        }
    }
}

fun h_2.toLocalDate(timeZone: J_2): dm.t = K_2.e(this, timeZone).e()

fun h_2.hoursPartBetween(
    other: h_2,
    timeZone: J_2
): Long = p_2.g(this, other, j_2.b(), timeZone) % 24

fun h_2.minutesPartBetween(
    other: h_2,
    timeZone: J_2
): Long = p_2.g(this, other, j_2.c(), timeZone) % 60

/**
 * Each part is reduced on its own, so a gap of 26 hours 5 minutes 3 seconds gives 2 hours, 5
 * minutes and 3 seconds.
 */
fun h_2.periodBetween(
    endTime: h_2,
    timezone: J_2
): g_2 = i_2.b(
        hours = hoursPartBetween(endTime, timezone).toInt(),
        minutes = minutesPartBetween(endTime, timezone).toInt(),
        seconds = secondsPartBetween(endTime, timezone).toInt(),
    )

fun h_2.secondsPartBetween(
    other: h_2,
    timeZone: J_2
): Long = p_2.g(this, other, j_2.g(), timeZone) % 60

fun k_2.nextDayOfWeek(): k_2 {
    val days = k_2.e()
    val currentIndex = ordinal
    // Relies on the order of k_2.e() matching ordinal; the last day wraps to index 0.
    val nextIndex = if (currentIndex == days.toTypedArray().lastIndex) 0 else currentIndex + 1
    return days[nextIndex]
}

fun k_2.previousDayOfWeek(): k_2 {
    val days = k_2.e()
    val currentIndex = ordinal
    // The first day wraps to the last index.
    val previousIndex = if (currentIndex == 0) days.lastIndex else currentIndex - 1
    return days[previousIndex]
}

fun k_2.isDayAfter(otherDayOfWeek: k_2): Boolean {
    return this.previousDayOfWeek() == otherDayOfWeek
}

fun k_2.isDayBefore(otherDayOfWeek: k_2): Boolean {
    return this.nextDayOfWeek() == otherDayOfWeek
}

fun z_2.zonedRangeBySteps(
    other: z_2,
    step: j_2,
    timeZone: J_2
): List<Pair<z_2, z_2>> {
    // Both ends are changed and stepped in the same timeZone, so the pairs line up with
    // rangeBySteps.
    return K_2
        .d(this, timeZone)
        .rangeBySteps(
            K_2.d(other, timeZone),
            step,
            timeZone
        )
        .map { (start, end) ->
            K_2.e(start, timeZone) to
                K_2.e(end, timeZone)
        }

}

fun parseDateTime(timeString: String): h_2 {
    if (timeString.isEmpty()) {
        return h_2.F.f()
    }
    // Only spaces become 'T'; any other separator is left as it is.
    val cleaned = timeString.replace(' ', 'T', ignoreCase = false)
    // The input must end at minutes: "yyyy-MM-dd HH:mm" becomes "yyyy-MM-ddTHH:mm:00.00Z", read as
    // UTC.
    val isoTime = cleaned + ":00.00Z"
    return h_2.F.i(isoTime)
}
