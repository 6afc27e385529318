package coroutine

import lang.Result

/**
 * Creates an instance of [CompletableDeferred].
 *
 * @param parent an optional parent job.
 */
public fun <T> CompletableDeferred(parent: Job? = null): CompletableDeferred<T> = CompletableDeferredImpl(parent)

/**
 * Success completes with the value and failure completes exceptionally. The result of that call is
 * returned.
 */
public fun <T> CompletableDeferred<T>.completeWith(result: Result<T>): Boolean =
  result.fold(
    onSuccess = { complete(it) },
    onFailure = { completeExceptionally(it) }
  )
