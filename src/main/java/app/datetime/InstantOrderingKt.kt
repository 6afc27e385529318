package app.datetime

import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.DateTimePeriod
import dm.p_2

/**
 * Compares two periods by the instants they reach when added to the same base instant.
 */
fun DateTimePeriod.compareDateTime(
    other: DateTimePeriod
): Int = (p_2.f(
    Instant.F.f(),
    this,
    TimeZone.b()
).o(p_2.f(Instant.F.f(), other, TimeZone.b()))).let {
    // Both periods use the same base and zone, so only the periods decide the sign.
    when {
        it.Q() -> 1
        it.P() -> -1
        else -> 0
    }
}
