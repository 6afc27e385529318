package app.datetime

import kotlin.time.Instant
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone

/** The consecutive [step]-long spans from [start] up to [end]; see [Instant.rangeBySteps]. */
fun rangeBySteps(start: Instant, end: Instant, step: DateTimeUnit, timeZone: TimeZone): List<Pair<Instant, Instant>> =
    start.rangeBySteps(end, step, timeZone)
