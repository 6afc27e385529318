package app.pulse

import kotlin.time.Instant
import app.beat.concurrentBeat
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A timeline of beats backed by a [Flow] of [Instant] values.
 */
@JvmInline
value class Pulse(private val flow: Flow<Instant>) {
    /**
     * Continuously consumes any beats emitted by this pulse. Operation of this will
     * handle receipt of a pulse beat with the lambda [consume].
     *
     * @param [strategy] the concurrent strategy to use along the collector
     * @param [consume] the consumer of beats.
     */
    suspend fun beat(
        strategy: BeatStrategy = BeatStrategy.Parallel,
        consume: suspend (Instant) -> Unit
    ) {
        when (strategy) {
            BeatStrategy.CancelPrevious -> {
                // A newer beat cancels any consume call still running for the previous beat.
                flow.collectLatest(consume)
            }

            BeatStrategy.Parallel -> {
                // Returns only after every launched consumer finishes. One failing consumer
                // cancels the others and stops collection.
                coroutineScope {
                    flow.collect {
                        // Each beat gets its own coroutine, so a slow consumer never delays
                        // collecting the next beat.
                        launch { consume(it) }
                    }
                }
            }

            BeatStrategy.Concurrent -> {
                concurrentBeat(flow, consume)
            }

            else -> throw IllegalStateException("Impossible.")
        }
    }
}
