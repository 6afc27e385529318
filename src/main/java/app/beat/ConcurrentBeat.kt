package app.beat

import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

/**
 * Consumes every beat of [flow] in order with [consume], one at a time, while the flow keeps being
 * collected in a coroutine of its own: a slow consumer neither loses beats nor holds up their
 * collection.
 */
suspend fun concurrentBeat(flow: Flow<Instant>, consume: suspend (Instant) -> Unit) {
    flow.buffer().collect { consume(it) }
}
