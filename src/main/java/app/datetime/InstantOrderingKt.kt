package app.datetime

import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.plus

/**
 * Compares two periods by the instants they reach when added to the same base instant.
 */
fun DateTimePeriod.compareDateTime(
    other: DateTimePeriod
): Int = (Instant.DISTANT_PAST.plus(
    this,
    TimeZone.UTC
) - (Instant.DISTANT_PAST.plus(other, TimeZone.UTC))).let {
    // Both periods use the same base and zone, so only the periods decide the sign.
    when {
        it.isPositive() -> 1
        it.isNegative() -> -1
        else -> 0
    }
}
