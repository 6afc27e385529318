/*
 * Models a calendar span as a start date plus a duration step in a time zone, and shifts it by
 * whole steps. Every derived date is computed the same way: truncate start to the start of its
 * day, add or subtract one duration in the zone, then normalize. The data-class copy keeps
 * duration and zone while only start changes. Equality and hashing let it match other Period
 * implementations by start and end.
 */
package app.timeperiod

import dm.CalendarDate
import dm.CollectionDelay
import dm.MeasureKind
import dm.TimeZone
import dm.add
import dm.applyDelay
import dm.normalize
import dm.startOfDay
import dm.subtract
import uk.Period
import uk.hash

data class DurationStepRange(
    override val start: CalendarDate,
    val duration: MeasureKind,
    val timeZone: TimeZone
) : Period<CalendarDate> {

    fun advancePast(collectionDelay: CollectionDelay, now: CalendarDate): DurationStepRange {
        // The delay is applied after truncating now to midnight, so any time of day within the
        // same date yields the same delayed value.
        val delayedNow = now
            .startOfDay(timeZone)
            .applyDelay(collectionDelay, timeZone)
            .normalize(timeZone)
        var nextRange = this
        // Step the range until it no longer starts after the delayed time
        while (delayedNow < nextRange.start) {
            val nextStart = nextRange.start
                .startOfDay(timeZone)
                .add(1, nextRange.duration, nextRange.timeZone)
                .normalize(timeZone)
            nextRange = nextRange.copy(start = nextStart)
        }
        return nextRange
    }

    /**
     * Truncating to the start of day first means a start with a time component still steps from
     * midnight. For example, a start late on some day with a one-day duration moves to midnight of
     * the following day.
     */
    fun next(): DurationStepRange = copy(
        start = start
            .startOfDay(timeZone)
            .add(1, duration, timeZone)
            .normalize(timeZone)
    )

    override val endExclusive: CalendarDate
        get() = start
            .startOfDay(timeZone)
            .subtract(1, duration, timeZone)
            .normalize(timeZone)

    fun previous() = copy(
        start = start
            .startOfDay(timeZone)
            .subtract(1, duration, timeZone)
            .normalize(timeZone)
    )

    /**
     * Two DurationStepRanges match on start, zone and duration. Any other Period matches when
     * start and endExclusive agree, so different implementations covering the same span compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DurationStepRange)
            other.start == this.start && other.timeZone == this.timeZone && other.duration == this.duration
        else {
            if (other != null && other is Period<*>) {
                (other.start == this.start
                        && other.endExclusive == this.endExclusive)
            } else {
                false
            }
        }
    }

    override fun hashCode(): Int {
        // Built only from start and endExclusive, which both equality branches fix, so equal
        // objects of either kind share a hash.
        return hash(start, endExclusive).hashCode()
    }

    override fun toString(): String = "$start..<$endExclusive step $duration"
}
