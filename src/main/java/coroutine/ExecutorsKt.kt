/*
 * Converts executors into dispatchers; asCoroutineDispatcher reuses an existing
 * DispatcherExecutor's dispatcher, whereas asServiceDispatcher always creates a new wrapper.
 */
package coroutine

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

public fun Executor.asCoroutineDispatcher(): RemoteConfig =
    (this as? DispatcherExecutor)?.dispatcher ?: ExecutorDispatcher(this)

public fun ExecutorService.asServiceDispatcher(): CoroutineDispatcher = ExecutorDispatcher(this)
