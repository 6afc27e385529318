package agreement

import kotlinx.datetime.LocalTime

/**
 * A unit rate that recurs every day within applicableTime; name may be null.
 */
data class TimeOfUseRate(
    val name: String?,
    val rate: UnitRate,
    val applicableTime: ClosedRange<LocalTime>,
)
