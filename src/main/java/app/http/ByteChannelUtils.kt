package app.http

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writer
import kotlin.coroutines.CoroutineContext

/**
 * Copies this channel into a new one and reports the total number of copied bytes
 * and [contentLength] to [listener] after each write.
 */
internal fun ByteReadChannel.observable(
    context: CoroutineContext,
    contentLength: Long?,
    listener: ij.b_2
): ByteReadChannel = Rl.y0_2.D.writer(context, autoFlush = true) {
    val pool = Nj.a_2.a()
    val buffer = pool.R1()
    var copied: Long = 0

    try {
        // Keep reading until the source is closed, forwarding each chunk as soon as it arrives.
        while (!this@observable.isClosedForRead) {
            val size = this@observable.readAvailable(buffer)
            if (size > 0) {
                channel.writeFully(buffer, 0, size)

                copied += size
                // The listener gets the running total, e.g. 4096 then 8192 for two full 4096-byte
                // reads.
                listener.a(copied, contentLength)
            }
        }

        val cause = this@observable.closedCause
        // Pass the source's close cause on, so a failed source also fails the copy.
        channel.close(cause)
        // An empty source that closes normally still reports once, as (0, contentLength).
        if (cause == null && copied == 0L) {
            listener.a(copied, contentLength)
        }
    } finally {
        // The buffer goes back to the pool even when a read or write throws.
        pool.o3(buffer)
    }
}.channel
