package usage.viewmodel

import app.datetime.zonedRangeBySteps
import app.energy.meter.MeterPoint.SmartMeterPoint
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

/** The name a chart gives the meter: its supply point id, as the live chart shows it. */
internal val SmartMeterPoint.name: String
    get() = supplyPointId

/** How often the meter takes a reading. */
internal fun SmartMeterPoint.interval(): DateTimePeriod = minimumReadingInterval

/** How far behind now the meter's latest readings arrive. */
internal fun SmartMeterPoint.lastKnownStart(): DateTimePeriod = reportingDelay

/** The first moment of the period. */
internal fun ClosedRange<LocalDateTime>.startAt(): LocalDateTime = start

/** The last moment of the period. */
internal fun ClosedRange<LocalDateTime>.endAt(): LocalDateTime = endInclusive

/**
 * The steps of [stepSize] from this date-time up to [end], each as its start and end, counted in
 * [timeZone] (see [zonedRangeBySteps]).
 */
internal fun LocalDateTime.rangeBySteps(
    end: LocalDateTime,
    stepSize: DateTimeUnit,
    timeZone: TimeZone,
): List<Pair<LocalDateTime, LocalDateTime>> =
    zonedRangeBySteps(end, stepSize, timeZone)
