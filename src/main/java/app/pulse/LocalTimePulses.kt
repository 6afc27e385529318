package app.pulse

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.Instant

/**
 * Emits each time the clock reaches the given local time of day in [timeZone], starting with the
 * next occurrence after now. Each value is the instant the pulse was due.
 */
fun localTimePulses(clock: Clock, timeZone: TimeZone, hour: Int, minute: Int, second: Int): Flow<Instant> = flow {
    while (true) {
        val nowMillis = clock.now().toEpochMilliseconds()
        val today = kotlinx.datetime.Instant.fromEpochMilliseconds(nowMillis).toLocalDateTime(timeZone).date
        var nextMillis = today.atTime(hour, minute, second).toInstant(timeZone).toEpochMilliseconds()
        if (nextMillis <= nowMillis) {
            nextMillis = today.plus(1, DateTimeUnit.DAY).atTime(hour, minute, second).toInstant(timeZone).toEpochMilliseconds()
        }
        delay(nextMillis - nowMillis)
        emit(Instant.fromEpochMilliseconds(nextMillis))
    }
}

/**
 * Runs [consume] for every pulse until the collecting coroutine is cancelled, as [Pulse.beat] does.
 */
suspend fun Flow<Instant>.collectPulses(consume: suspend (Instant) -> Unit) = Pulse(this).beat(consume = consume)
