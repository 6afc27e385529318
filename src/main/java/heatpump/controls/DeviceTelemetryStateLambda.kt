package heatpump.controls

import kotlinx.coroutines.CoroutineScope

/**
 * A suspend function object that ignores its coroutine scope and calls the block with true each
 * time.
 */
private class DeviceTelemetryStateLambda(private val block: suspend (Boolean) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block(true)
    }
}
