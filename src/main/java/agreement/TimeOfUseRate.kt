package agreement

import kotlinx.datetime.LocalTime

/**
 * A unit rate that recurs every day within applicableTime; name may be null.
 */
data class TimeOfUseRate(
    val name: String?,
    val rate: UnitRate,
    val applicableTime: ClosedRange<LocalTime>,
) {
    /** The rate charged within this slot. */
    val unitRate: UnitRate get() = rate
    /** The rate charged within this slot. */
    val price: UnitRate get() = rate
    /** When in the day this slot applies. */
    val timeRange: ClosedRange<LocalTime> get() = applicableTime
    /** When in the day this slot applies. */
    val period: ClosedRange<LocalTime> get() = applicableTime
    /** What the slot is called, shown before its time range; null when it has no name. */
    val description: String? get() = name
}
