/*
 * Ties a unit rate, which may be named, to the period of instants it covers.
 */
package agreement

import datetime.Instant
import period.Period

data class DateTimedRate(
    val name: String?,
    val rate: UnitRate,
    val applicableTime: Period<Instant>
)
