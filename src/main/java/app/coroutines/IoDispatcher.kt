/*
 * Coroutine dispatcher named Dispatchers.IO that sends each task to
 * DefaultDispatcherHolder.Default with the second argument true. The third argument is true only
 * for yields.
 */
package app.coroutines

import coroutine.internal.checkParallelism
import coroutine.internal.limitedView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

internal object IoDispatcher : CoroutineDispatcher() {
  override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
    checkParallelism(parallelism)
    // Requests at or above TaskMode.MAX_PARALLELISM get a limitedView of this dispatcher. Smaller
    // requests use the standard limit.
    return if (parallelism >= TaskMode.MAX_PARALLELISM) limitedView(this, name) else super.limitedParallelism(parallelism, name)
  }

  override fun dispatch(context: CoroutineContext, block: Runnable) = DefaultDispatcherHolder.Default.dispatchTask(block, true, false)

  override fun dispatchYield(context: CoroutineContext, block: Runnable) = DefaultDispatcherHolder.Default.dispatchTask(block, true, true)

  override fun toString() = "Dispatchers.IO"
}
