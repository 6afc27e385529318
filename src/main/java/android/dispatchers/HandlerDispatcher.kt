/*
 * Sealed base for Handler-backed dispatchers. It exposes an immediate variant and passes
 * invokeOnTimeout explicitly to Delay's default implementation.
 */
package android.dispatchers

import Rl.P0_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle

public sealed class HandlerDispatcher : P0_2(), Delay {

    public abstract val immediate: HandlerDispatcher

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        super<Delay>.invokeOnTimeout(timeMillis, block, context)
}
