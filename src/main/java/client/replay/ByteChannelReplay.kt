/*
 * Lets one source byte channel be read more than once. The first replay call gets the live channel
 * of a copy task that streams source chunks while also collecting them. Later calls share that
 * task through the content field, and each gets a fresh channel fed from the saved bytes once the
 * source ends. A copy failure fails the shared deferred, so waiting replays fail too.
 */
package client.replay

import Lj.a
import Lj.b
import Lj.d
import Rl.i0_2
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterJob
import io.ktor.utils.io.c
import io.ktor.utils.io.g
import io.ktor.utils.io.h
import io.ktor.utils.io.j
import io.ktor.utils.io.k
import io.ktor.utils.io.writer
import io.bytes.c
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class ByteChannelReplay(private val origin: ByteReadChannel) {

    @Volatile
    private var content: Any? = null

    fun replay(): ByteReadChannel {
        origin.closedCause?.let { throw it }

        val currentContent = content
        val body = when {
            currentContent == null -> CopyFromSourceTask().let { copy ->
                if (CONTENT_UPDATER.compareAndSet(this, null, copy)) {
                    return copy.readChannel
                } else {
                    content as CopyFromSourceTask
                }
            }
            else -> currentContent as CopyFromSourceTask
        }

        return GlobalScope.writer {
            val bytes = body.awaitBody()
            channel.j(bytes)
        }.channel
    }

    private inner class CopyFromSourceTask(val savedResponse: CompletableDeferred<ByteArray> = CompletableDeferred()) {
        /**
         * Lazy, so the copy starts on the first use of readChannel or awaitBody.
         */
        private val channel: WriterJob by lazy { receiveBody() }

        val readChannel: ByteReadChannel
            get() = channel.channel

        suspend fun awaitBody(): ByteArray {
            if (!channel.g) {
                channel.channel.cancel(ReadAbandonedException())
            }

            return savedResponse.await()
        }

        fun receiveBody(): WriterJob {
            return GlobalScope.writer(i0_2.d()) {
                val copyPool = a()

                try {
                    while (true) {
                        // A closing cause is rethrown rather than saving a partial body.
                        if (origin.isClosedForRead) {
                            origin.closedCause?.let { throw it }
                            savedResponse.complete(copyPool.b().c())
                            break
                        }
                        if (origin.c == 0) origin.awaitContent()
                        origin.h(origin.c).let { originPool ->
                            try {
                                // Write failures are ignored and the chunk still reaches copyPool,
                                // so the saved body stays whole after the live reader stops.
                                if (!channel.isClosedForWrite) {
                                    channel.k(originPool.peek())
                                    channel.flush()
                                }
                            } catch (cause: Exception) {
                                // the reader may be gone; the copy is still kept
                            }
                            copyPool.d(originPool)
                        }
                    }
                } catch (cause: Throwable) {
                    // Failing the deferred makes every awaiting replay rethrow the cause.
                    copyPool.close()
                    savedResponse.completeExceptionally(cause)
                    throw cause
                }
            }
        }
    }

    companion object {
        private val CONTENT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ByteChannelReplay::class.java, Any::class.java, "content")
    }
}
